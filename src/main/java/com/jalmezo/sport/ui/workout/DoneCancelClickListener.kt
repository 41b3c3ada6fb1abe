/*
 * Handles the Done and Cancel buttons of CreateWorkoutDialogFragment: action 0 cancels and action
 * 1 confirms. Cancel runs onCancel and dismisses. Done picks the view field matching the
 * fragment's current workoutType, sets that type on the view's option and passes it to onConfirm
 * before dismissing.
 */
package com.jalmezo.sport.ui.workout

import android.app.Dialog
import android.view.View

class DoneCancelClickListener(
    private val action: Int,
    private val fragment: CreateWorkoutDialogFragment,
    private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any action other than 0 or 1 does nothing, and the dialog stays open.
        when (action) {
            0 -> {
                fragment.callbacks?.onCancel?.invoke()
                // dismissAllowingStateLoss does not throw if the fragment's state was already
                // saved.
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                when {
                    fragment.workoutType == WorkoutTypeEnum.DISTANCE.type -> {
                        fragment.distanceView?.let {
                            // If the matching view was never built, onConfirm is skipped but the
                            // dialog is still dismissed.
                            fragment.callbacks?.onConfirm?.invoke(it.option.apply { type = fragment.workoutType })
                        }
                    }
                    fragment.workoutType == WorkoutTypeEnum.TIME.type -> {
                        fragment.timeView?.let {
                            fragment.callbacks?.onConfirm?.invoke(it.option.apply { type = fragment.workoutType })
                        }
                    }
                    fragment.workoutType == WorkoutTypeEnum.STROKE.type -> {
                        fragment.strokeView?.let {
                            fragment.callbacks?.onConfirm?.invoke(it.option.apply { type = fragment.workoutType })
                        }
                    }
                    fragment.workoutType == WorkoutTypeEnum.EASY.type -> {
                        fragment.easyView?.let {
                            fragment.callbacks?.onConfirm?.invoke(it.option.apply { type = fragment.workoutType })
                        }
                    }
                }
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
