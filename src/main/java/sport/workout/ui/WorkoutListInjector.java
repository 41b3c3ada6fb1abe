/*
 * Injection hook that HiltWorkoutListFragment calls once to populate a WorkoutListFragment.
 */
package sport.workout.ui;

import com.jalmezo.sport.ui.workout.WorkoutListFragment;

public interface WorkoutListInjector {
    void injectWorkoutListFragment(WorkoutListFragment fragment);
}
