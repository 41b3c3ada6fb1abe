/*
 * Base activity that gives WorkoutDetailActivity Hilt injection on top of BaseActivity. It creates
 * its ActivityComponentManager on first use and injects through WorkoutDetailInjector once, before
 * base setup runs. ViewModels come from Hilt's activity factory.
 */
package sport.workout.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvefen.base.ui.base.BaseActivity;
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWorkoutDetailActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization once the manager exists; the re-check under the
        // lock keeps concurrent first calls from building two managers.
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
        // Set before injecting, so a repeated onCreate on the same instance skips injection.
        if (!injected) {
            injected = true;
            ((WorkoutDetailInjector) generatedComponent()).injectWorkoutDetailActivity((WorkoutDetailActivity) this);
        }
        // The cast above requires the instance to be a WorkoutDetailActivity; injection completes
        // before super.onCreate starts.
        super.onCreate(savedInstanceState);
    }

}
