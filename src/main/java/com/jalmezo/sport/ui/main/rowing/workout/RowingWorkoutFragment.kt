/*
 * Runs a structured rowing workout as an ordered list of steps taken from the launching activity's
 * intent, advancing a step once live MotionData readings show its target has been met.
 * updateProgress does all the work: it runs once after the activity is created and again on each
 * resumeCount emission, records a baseline reading when a step begins, and draws what remains in
 * the circular progress widget. currentIndex and the start baselines persist between calls, so
 * each call continues from the previous one. When the index passes the last step, the workout is
 * completed with the detail's training_id.
 */
package com.jalmezo.sport.ui.main.rowing.workout

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.sport.rowing.workout.RowingWorkoutHiltBase
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.base.data.response.CheckoutInfo
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.ui.widget.CircleProgress
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlin.math.roundToInt

class RowingWorkoutFragment : RowingWorkoutHiltBase() {
    /**
     * Index of the step being tracked in options; it equals options.size only briefly, after the
     * last step finishes and before updateProgress steps it back.
     */
    private var currentIndex = DEFAULT_INDEX
    /**
     * Distance, time and strokes each have their own baseline, but EASY and TIME steps share
     * startTime.
     */
    private var startDistance = -1
    private var startTime = -1
    private var startStrokes = -1
    /**
     * Not reset between steps, so a step whose type matches no branch is drawn against the
     * previous step's progress.
     */
    private var progressValue = 0
    private var currentOption: OptionTypeBean? = null
    private val options = mutableListOf<OptionTypeBean>()
    /**
     * Kept as a Lazy so the intent is read only on first access; a null result, from a missing
     * activity or extra, is cached too.
     */
    private val workoutDetailLazy = lazy {
        activity?.intent?.getParcelableExtra<WorkoutDetailResponse>("extra_workout")
    }
    private val workoutDetail by workoutDetailLazy

    override fun getLayoutId(): Int = R.layout.sport_fragment_rowing_workout

    override fun setTitle(): String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is replaced only when the detail and its content are non-null; otherwise it
        // stays as it was.
        workoutDetail?.content?.let { options.apply { clear() }.addAll(it) }
        //改变目标值和当前值的背景颜色判断
        updateProgress()
        // Progress moves forward only on each motion refresh, so each emission re-reads MotionData
        // and may complete a step.
        viewModel.resumeCount.observe(viewLifecycleOwner) {
            autoManualPause()
            updateProgress()
        }
    }

    override fun resultBundle(): Bundle {
        return Bundle().apply {
            // With no readable detail, the checkout info carries an empty name.
            putParcelable("CheckoutInfo", CheckoutInfo("WORKOUT", workoutDetail?.name.orEmpty(), ""))
        }
    }

    private fun updateProgress() {
        // Stepping back keeps later calls from indexing past the list, and the next call redraws
        // the last step with a fresh baseline. With an empty list this runs on the first call and
        // leaves the index at -1, so later calls do nothing.
        if (currentIndex == options.size) {
            // 全部完成
            currentIndex--
            workoutDetail?.let { completeWorkout(it.training_id) }
        } else if (currentIndex >= 0) {
            currentOption = options[currentIndex]
            currentOption?.let {
                // Only a positive stroke-rate target shows the target panel. For example, a
                // reading of 23.6 rounds to 24, and against a target of 22 it passes 2 to the
                // colour check.
                if (it.spm != null && it.spm!! > 0) {
                    requireView().findViewById<LinearLayout>(R.id.targetLayout).visible()
                    requireView().findViewById<TextView>(R.id.tvTargetValue).text = "${it.spm}"

                    val spm = MotionData.completeInstant.spm
                    changeTargetValueBackground(spm.roundToInt() - it.spm!!)
                    requireView().findViewById<QMUIRoundButton>(R.id.tvCurrentValue).text = "${spm.roundToInt()}"
                } else {
                    requireView().findViewById<LinearLayout>(R.id.targetLayout).gone()
                }
                // Counts the current step as remaining: with 5 steps at index 1 the hint is 4.
                val tips = "${options.size - currentIndex}"
                // With no currentValue the lambda returns here, skipping both the widget update
                // and the completion check.
                val value = it.currentValue?.toInt() ?: return@let
                requireView().findViewById<CircleProgress>(R.id.circleProgressBar).apply {
                    setHint(tips)
                    setMaxValue(value)
                }
                when (it.type) {
                    WorkoutTypeEnum.DISTANCE.type -> {
                        // -1 means this step has not recorded its starting reading yet; it is
                        // reset to -1 when the step completes so the next step starts fresh.
                        if (startDistance == -1) {
                            startDistance = MotionData.distance.toInt()
                        }
                        progressValue = MotionData.distance.toInt() - startDistance
                        requireView().findViewById<CircleProgress>(R.id.circleProgressBar).apply {
                            setMode(MODE_DISTANCE)
                            setHintColor(Color.argb(255, 107, 71, 255))
                            setUnit("m")
                        }

                        // Example: a baseline of 1200 m, a target of 500 and a reading of 1700.4
                        // give 500 ≥ 500, so the step advances. The next step records its baseline
                        // only on the following call, and finishing the final step triggers
                        // completion on the following call.
                        if ((MotionData.distance - startDistance).toInt() >= value) {
                            startDistance = -1
                            currentIndex++
                        }
                    }
                    WorkoutTypeEnum.EASY.type -> {
                        // EASY differs from TIME only in hint colour; both count elapsed sportTime
                        // from the step's start.
                        if (startTime == -1) {
                            startTime = MotionData.sportTime
                        }
                        progressValue = MotionData.sportTime - startTime
                        requireView().findViewById<CircleProgress>(R.id.circleProgressBar).apply {
                            setMode(MODE_TIME)
                            setHintColor(Color.argb(255, 51, 222, 115))
                            setUnit("")
                        }
                        if ((MotionData.sportTime - startTime) >= value) {
                            startTime = -1
                            currentIndex++
                        }
                    }
                    WorkoutTypeEnum.TIME.type -> {
                        if (startTime == -1) {
                            startTime = MotionData.sportTime
                        }
                        progressValue = MotionData.sportTime - startTime
                        requireView().findViewById<CircleProgress>(R.id.circleProgressBar).apply {
                            setMode(MODE_TIME)
                            setHintColor(Color.argb(255, 255, 94, 62))
                            setUnit("")
                        }
                        if ((MotionData.sportTime - startTime) >= value) {
                            startTime = -1
                            currentIndex++
                        }
                    }
                    WorkoutTypeEnum.STROKE.type -> {
                        if (startStrokes == -1) {
                            startStrokes = MotionData.strokes
                        }
                        progressValue = MotionData.strokes - startStrokes
                        requireView().findViewById<CircleProgress>(R.id.circleProgressBar).apply {
                            setMode(MODE_DISTANCE)
                            setHintColor(Color.argb(255, 21, 157, 241))
                            setUnit("stroke")
                        }
                        if ((MotionData.strokes - startStrokes) >= value) {
                            startStrokes = -1
                            currentIndex++
                        }
                    }
                }
                // Shows the remaining amount, clamped at zero: with a target of 500 and 520 done,
                // it shows 0.
                requireView().findViewById<CircleProgress>(R.id.circleProgressBar).setValue(
                    if (value - progressValue > 0) (value - progressValue).toFloat() else 0f
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val MODE_TIME = 1
        private const val MODE_DISTANCE = 2
    }
}
