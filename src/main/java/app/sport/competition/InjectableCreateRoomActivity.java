/*
 * Base for CreateRoomActivity that builds its Hilt activity component on first use and injects the
 * activity through CreateRoomInjector before the base onCreate runs. View models come from the
 * Hilt activity factory.
 */
package app.sport.competition;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.competition.CreateRoomActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableCreateRoomActivity extends BaseActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    /**
     * Created at most once; the lock and the second null check keep concurrent callers from each
     * building a manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override // androidx.activity.ComponentActivity, com.garvefen.base.ui.base.BaseActivity, androidx.fragment.app.FragmentActivity
    public void onCreate(Bundle bundle) {
        if (!this.injected) {
            this.injected = true;
            ((CreateRoomInjector) generatedComponent()).injectCreateRoomActivity((CreateRoomActivity) this);
        }
        super.onCreate(bundle);
    }
}
