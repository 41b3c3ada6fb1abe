/*
 * Hilt base for the user search activity. onCreate injects the activity through the lazily built
 * component before BaseActivity.onCreate runs. componentLock guards creation of the manager, and
 * the injected flag stops a second injection on the same instance.
 */
package k.a.a.a.user;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.user.SearchUserActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link SearchUserActivity}: injects the activity before it is created.
 */
public abstract class HiltSearchUserActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile lets the double-checked creation hand a fully constructed manager to other threads.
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
        // Hilt's activity factory makes default view model lookups able to receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((SearchUserActivityInjector) generatedComponent()).injectSearchUserActivity((SearchUserActivity) this);
        }
        // Called only after injection, so anything BaseActivity does during creation already sees
        // injected members.
        super.onCreate(savedInstanceState);
    }
}
