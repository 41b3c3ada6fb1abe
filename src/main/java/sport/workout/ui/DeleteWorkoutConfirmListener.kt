/*
 * When the user confirms the popup, asks the workout detail screen's view model to delete the
 * current workout, sending its workoutId with PAGE_SIZE and the stored device type.
 */
package sport.workout.ui

import com.jalmezo.sport.data.api.request.TrainingRequest
import com.jalmezo.sport.ui.workout.WorkoutDetailActivity
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.data.api.request.PAGE_SIZE
import com.lxj.xpopup.interfaces.OnConfirmListener

class DeleteWorkoutConfirmListener(private val activity: WorkoutDetailActivity) : OnConfirmListener {
    override fun onConfirm() {
        activity.viewModel.deleteWorkout(
            TrainingRequest(
                "", activity.workoutId, 0, PAGE_SIZE, getPreference().getDeviceType()
            )
        )
    }

}
