/*
 * Hilt base for the settings activity. onCreate first injects the activity through the component
 * from generatedComponent, then calls BaseActivity.onCreate. The manager is built once under
 * componentLock, and the injected flag keeps injection to one per instance.
 */
package k.a.a.a.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.user.SettingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link SettingActivity}: injects the activity before it is created.
 */
public abstract class HiltSettingActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile so the double-checked creation below publishes a fully built manager to every
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory lets view models from the default provider get injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((SettingActivityInjector) generatedComponent()).injectSettingActivity((SettingActivity) this);
        }
        // Follows injection, so BaseActivity's creation work and the subclass code after super see
        // injected fields.
        super.onCreate(savedInstanceState);
    }
}
