/*
 * Base activity that lazily builds a Hilt ActivityComponentManager and injects the
 * CreateWorkoutActivity subclass before BaseActivity's onCreate runs. Its component is cast to
 * CreateWorkoutInjector. ViewModels are created through Hilt's activity factory.
 */
package sport.workout.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.workout.CreateWorkoutActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCreateWorkoutActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected flag limits injection to the first onCreate on this instance.
        if (!injected) {
            injected = true;
            ((CreateWorkoutInjector) generatedComponent()).injectCreateWorkoutActivity((CreateWorkoutActivity) this);
        }
        // Injection happens before super.onCreate, so injected fields are already set while the
        // base class sets up. The concrete class must be CreateWorkoutActivity, or the cast above
        // throws ClassCastException.
        super.onCreate(savedInstanceState);
    }

}
