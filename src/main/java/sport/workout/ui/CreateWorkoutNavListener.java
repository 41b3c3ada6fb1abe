/*
 * Click listener that opens the create-workout route through ARouter from the held
 * WorkoutListDetailActivity, with both transition animation ids set to 0.
 */
package sport.workout.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmezo.sport.ui.workout.WorkoutListDetailActivity;

public final class CreateWorkoutNavListener implements View.OnClickListener {
    public final WorkoutListDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // The activity is the launching context, and 0 is passed as the request code.
        ARouter.getInstance()
                .build("/sport/create_workout")
                .withTransition(0, 0).navigation(this.activity, 0);
    }

    public CreateWorkoutNavListener(WorkoutListDetailActivity activity) {
        this.activity = activity;
    }
}
