/*
 * Hilt base for the settings details activity. onCreate injects the activity through the lazily
 * created component, then hands on to BaseActivity.onCreate. componentLock serializes creation of
 * the manager, and the injected flag keeps injection to the first onCreate on an instance.
 */
package k.a.a.a.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.user.SettingDetailsActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link SettingDetailsActivity}: injects the activity before it is created.
 */
public abstract class HiltSettingDetailsActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile so that the double-checked creation publishes a fully built manager to other
     * threads.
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
        // The Hilt activity factory lets view models obtained through the default provider receive
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((SettingDetailsActivityInjector) generatedComponent()).injectSettingDetailsActivity((SettingDetailsActivity) this);
        }
        // Runs after injection, so BaseActivity's setup and later subclass code see injected
        // members.
        super.onCreate(savedInstanceState);
    }
}
