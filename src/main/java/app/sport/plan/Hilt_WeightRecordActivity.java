package app.sport.plan;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.plan.WeightRecordActivity;

/**
 * The component is built lazily, at most once, under a double-checked lock on a volatile field.
 */
public abstract class Hilt_WeightRecordActivity extends BaseActivity implements t0.a.b.b {
    public volatile t0.a.a.c.c.a component;
    public final Object componentLock = new Object();
    public boolean injected = false;

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return k.m.a.b.x.h.J0(this);
        }

        @Override
        public final Object generatedComponent() {
            if (this.component == null) {
                synchronized (this.componentLock) {
                    if (this.component == null) {
                        this.component = new t0.a.a.c.c.a(this);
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
                ((WeightRecordActivityInjector) generatedComponent()).injectWeightRecordActivity((WeightRecordActivity) this);
            }
            super.onCreate(savedInstanceState);
        }
}
