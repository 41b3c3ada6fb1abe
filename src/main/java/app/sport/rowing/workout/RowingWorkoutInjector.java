/*
 * Entry point RowingWorkoutHiltBase uses to inject a RowingWorkoutFragment.
 */
package app.sport.rowing.workout;

import com.jalmezo.sport.ui.main.rowing.workout.RowingWorkoutFragment;

public interface RowingWorkoutInjector {
    void injectRowingWorkoutFragment(RowingWorkoutFragment fragment);
}
