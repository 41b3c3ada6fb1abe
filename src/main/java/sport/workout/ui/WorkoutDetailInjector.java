/*
 * Injection hook that HiltWorkoutDetailActivity calls once to populate a WorkoutDetailActivity.
 */
package sport.workout.ui;

import com.jalmezo.sport.ui.workout.WorkoutDetailActivity;

public interface WorkoutDetailInjector {
    void injectWorkoutDetailActivity(WorkoutDetailActivity activity);
}
