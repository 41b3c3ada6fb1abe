/*
 * On each rowing sample, copies the current MotionData snapshot into the view model's LiveData,
 * then refreshes the event countdown dialog stored in gameOverDialog while it is showing. The
 * values come from MotionData, not from the RowingInstantData parameter. The dialog's config is
 * the event sprite set up in SportMarsListener.addEvent, and its event type decides which label
 * and value are shown.
 */
package com.jalmezo.sport.ui.game

import android.widget.TextView
import com.garvefen.base.util.SpeedConversion
import com.garvefen.mobi.device.data.RowingInstantData
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.sport.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

suspend fun SportGamePlayActivity.updateRowingData(it: RowingInstantData) {
    // 动态更新刷新数据，若弹框界面有展示数据，则跟着更新
    viewModel.sportTime.value = MotionData.sportTime
    viewModel.distance.value = MotionData.distance
    viewModel.calories.value = MotionData.calories
    // MotionData uses -1 for no heart rate, and this is posted as null, so -1 gives null and 72
    // stays 72.
    viewModel.heartRate.value = if (MotionData.heartRate != -1) MotionData.heartRate else null
    viewModel.speed.value = MotionData.speed
    viewModel.spm.value = MotionData.spm
    viewModel.state.value = MotionData.nowInstant.state

    gameOverDialog?.also { dialog ->
        if (dialog.dialog?.isShowing == true) {
            with(dialog) {
                config?.also { item ->
                    // 0: speed attack, 1: stroke rate attack, 2..4: ore events
                    when (item.eventType.ordinal) {
                        0 -> {
                            view?.findViewById<TextView>(R.id.tvType)?.text =
                                getString(R.string.speed)
                            requireView().findViewById<QMUIRoundButton>(R.id.tvCurrentValue).text =
                                SpeedConversion.calculateRowingSpeed(speed = MotionData.speed)
                        }

                        1 -> {
                            view?.findViewById<TextView>(R.id.tvType)?.text =
                                getString(R.string.stroke_rate)
                            // The stroke rate is truncated to a whole number, so 24.8 is shown as
                            // 24.
                            view?.findViewById<QMUIRoundButton>(R.id.tvCurrentValue)?.text =
                                MotionData.spm.toInt().toString()
                        }

                        2,
                        3,
                        4 -> {
                            view?.findViewById<TextView>(R.id.tvType)?.text =
                                getString(R.string.strokes)
                            // Counts strokes since the dialog's strokes baseline against the
                            // target level set in addEvent. For example, with level 7, baseline 25
                            // and MotionData.strokes 30, pendingCount is 5 and 2 is shown; at 32
                            // strokes the remainder is 0 and onFinish runs instead.
                            pendingCount = MotionData.strokes - strokes
                            //通知任务进度更新
                            if (item.level - pendingCount <= 0)
                                onFinish()
                            else
                                requireView().findViewById<QMUIRoundButton>(R.id.tvCurrentValue).text =
                                    (item.level - pendingCount).toString()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

}
