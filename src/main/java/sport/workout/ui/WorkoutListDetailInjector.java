/*
 * Injection hook that HiltWorkoutListDetailActivity calls once to populate a
 * WorkoutListDetailActivity.
 */
package sport.workout.ui;

import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;

public interface WorkoutListDetailInjector {
    void injectWorkoutListDetailActivity(WorkoutListDetailActivity activity);
}
