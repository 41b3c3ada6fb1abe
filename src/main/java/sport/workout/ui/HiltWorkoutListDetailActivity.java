/*
 * Base activity that gives WorkoutListDetailActivity Hilt injection, extending AppCompatActivity
 * directly rather than BaseActivity. The component manager is built lazily under a lock. onCreate
 * injects once through WorkoutListDetailInjector before calling the superclass. ViewModels use
 * Hilt's activity factory.
 */
package sport.workout.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWorkoutListDetailActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: volatile publication plus a locked re-check yields exactly one
        // manager per activity instance.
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
        // The flag guards against injecting twice if onCreate runs again on this instance.
        if (!injected) {
            injected = true;
            ((WorkoutListDetailInjector) generatedComponent()).injectWorkoutListDetailActivity((WorkoutListDetailActivity) this);
        }
        // The superclass runs only after the injected fields are populated; a subclass other than
        // WorkoutListDetailActivity makes the cast throw.
        super.onCreate(savedInstanceState);
    }
}
