package app.sport.plan;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.plan.MineWeightActivity;
import com.jalmezo.sport.ui.plan.MineWeightActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The component is built lazily, at most once, under a double-checked lock on a volatile field.
 */
public abstract class Hilt_MineWeightActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getActivityFactory(this);
        }

        @Override
        public final Object generatedComponent() {
            if (this.component == null) {
                synchronized (this.componentLock) {
                    if (this.component == null) {
                        this.component = new ActivityComponentManager(this);
                    }
                }
            }
            return this.component.generatedComponent();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Injection runs before super.onCreate, so injected fields are ready for anything
            // super.onCreate triggers. The flag stops a second injection.
            if (!this.injected) {
                this.injected = true;
                ((MineWeightActivityInjector) generatedComponent()).injectMineWeightActivity((MineWeightActivity) this);
            }
            super.onCreate(savedInstanceState);
        }
}
