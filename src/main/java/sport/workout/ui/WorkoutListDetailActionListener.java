package sport.workout.ui;

import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;

import k.b.a.a.a.f.f;

/**
 * Each call reloads the whole workout list through the activity.
 */
public final class WorkoutListDetailActionListener implements f {
    public final WorkoutListDetailActivity activity;

    @Override
    public final void a() {
        this.activity.loadWorkoutList();
    }

    public WorkoutListDetailActionListener(WorkoutListDetailActivity activity) {
        this.activity = activity;
    }
}
