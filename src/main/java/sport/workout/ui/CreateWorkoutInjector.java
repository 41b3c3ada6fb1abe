/*
 * Injection hook that HiltCreateWorkoutActivity calls once on its component to populate a
 * CreateWorkoutActivity.
 */
package sport.workout.ui;

import com.jalmezo.sport.ui.workout.CreateWorkoutActivity;

public interface CreateWorkoutInjector {
    void injectCreateWorkoutActivity(CreateWorkoutActivity createWorkoutActivity);
}
