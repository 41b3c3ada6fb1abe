/*
 * Base activity that supplies a Hilt activity component and injects the concrete
 * FriendsListActivity before the parent onCreate runs. generatedComponent lazily creates a single
 * ActivityComponentManager, and onCreate casts that component to FriendsListActivityInjector to
 * perform the injection.
 */
package app.sport.competition;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.competition.FriendsListActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** A base class for Hilt Activities. */
public abstract class FriendsListBaseActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps two concurrent first calls from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag limits injection to the first onCreate, and injecting before super.onCreate
        // readies fields for the parent's onCreate; the cast fails for any subclass other than
        // FriendsListActivity.
        if (!injected) {
            injected = true;
            ((FriendsListActivityInjector) generatedComponent()).injectFriendsListActivity((FriendsListActivity)this);
        }
        super.onCreate(savedInstanceState);
    }
}
