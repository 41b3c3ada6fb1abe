package sport.workout.ui

import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity
import k.r.b.d.c

class DeleteWorkoutConfirmListener(private val activity: WorkoutDetailActivity) : c {
    /**
     * Deletes the workout named by the activity's current workoutId through its view model.
     */
    override fun onConfirm() {
        activity.viewModel.deleteWorkout(
            TrainingRequest(
                workoutId = activity.workoutId
            )
        )
    }

}
