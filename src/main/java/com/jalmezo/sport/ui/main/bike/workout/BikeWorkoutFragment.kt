/*
 * Runs a bike workout made of segments. It loads the segments from the host activity's intent. On
 * each refresh it compares live MotionData readings with the current segment's target, updates the
 * ring progress view and the rpm target panel, and moves on to the next segment once the target is
 * reached. currentIndex, the base readings and segmentProgress are shared between
 * refreshTargetDisplay and updateResistance. Moving on also sends the new segment's resistance to
 * the device, and stepping past the last segment completes the workout.
 */
package com.jalmezo.sport.ui.main.bike.workout

import android.graphics.Color
import android.os.Bundle
import android.view.View
import k.a.a.a.c.bike.workout.BikeWorkoutHiltBase
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.motionData.MotionData
import com.jalmezo.base.data.response.CheckoutInfo
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum
import kotlinx.android.synthetic.main.sport_fragment_bike_workout.*
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class BikeWorkoutFragment : BikeWorkoutHiltBase() {

    /**
     * Index of the tracked segment. It equals beanList.size only between the refresh that finishes
     * the last segment and the next refresh. With an empty list it becomes -1, and every later
     * refresh then returns early.
     */
    private var currentIndex = initialIndex
    private var currentBean: OptionTypeBean? = null
    private var beanList = mutableListOf<OptionTypeBean>()

    /**
     * Read once, on first access, from the host activity's "extra_workout" extra. A null result is
     * cached as well, so a missing activity at that moment is never retried.
     */
    private val workoutBeanLazy =
        lazy { activity?.intent?.getParcelableExtra<WorkoutDetailResponse>("extra_workout") }

    companion object {
        const val initialIndex = 0
    }

    override fun setTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int = R.layout.sport_fragment_bike_workout

    /**
     * Segment start readings. -1 means "not captured yet", so the first refresh of a segment
     * records the current value.
     */
    private var distanceBase = -1
    private var timeBase = -1
    /**
     * Work done in the current segment: metres for distance segments, sportTime units for
     * time-based ones. It is subtracted from the target to give the ring value.
     */
    private var segmentProgress = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a workout or its content the list stays empty, and the first refresh then
        // completes the workout at once.
        getWorkoutBean()?.let {
            it.content?.let { trainingContentBeans ->
                beanList.clear()
                beanList.addAll(trainingContentBeans)
            }
        }
        if (beanList.isEmpty()) {
            // 这里没有 Toast
        }
        refreshTargetDisplay()

        // Each resumeCount change runs autoManualPause and then redraws the target state.
        viewModel.resumeCount.observe(viewLifecycleOwner) {
            autoManualPause()
            refreshTargetDisplay()
        }

        // Applies the first segment's resistance after the list is loaded.
        updateResistance()
    }

    /**
     * Last resistance sent to the device. It starts at the current MotionData reading, so an
     * unchanged level is not sent again.
     */
    private var currentResistance = MotionData.resistance

    private fun updateResistance() {
        // Out-of-range indexes, including -1 and beanList.size, leave the resistance untouched.
        if (currentIndex < 0 || currentIndex >= beanList.size) return
        currentBean = beanList[currentIndex]
        currentBean?.resistance_percentage?.let {
            // The percentage is scaled to the device maximum and clamped to 1..max. For example,
            // if the maximum were 24, then 50 gives 12, 0 gives 1 and 150 gives 24.
            val res = (ResistanceConstant.resistanceMax * it.toInt() * 0.01f).roundToInt()
            val result = max(
                1,
                min(ResistanceConstant.resistanceMax, res)
            )
            if (currentResistance != result) {
                currentResistance = result
                MobiDeviceModule.controlDeviceRes(result)
            }
        }
    }

    private fun refreshTargetDisplay() {
        if (currentIndex < 0) return

        // Reaching size means the previous refresh finished the last segment. The index steps back
        // to a valid position before completeWorkout is called.
        if (currentIndex == beanList.size) {
            currentIndex--
            getWorkoutBean()?.let {
                completeWorkout(it.training_id)
            }
            return
        }

        currentBean = beanList[currentIndex]
        // A null rpm or one that is not positive hides the target panel.
        currentBean?.rpm?.let {
            // rpm 不大于 0 时不显示 Target 窗口
            if (it > 0) {
                targetLayout.visible()
                tvTargetValue.text = it.toString()
                // Signed gap between current and target rpm. For example, 85 rpm against a target
                // of 90 gives -5.
                val subRes = (MotionData.rpm).roundToInt() - it
                changeTargetValueBackground(subRes)
                tvCurrentValue.text = (MotionData.rpm).roundToInt().toString()
            } else {
                targetLayout.gone()
            }
        } ?: run {
            targetLayout.gone()
        }

        val size: Int = beanList.size
        currentBean?.let { trainingContentBean ->
            trainingContentBean.currentValue?.let {
                // The hint counts segments left, including the current one. With 5 segments at
                // index 2 it shows "3".
                circleProgressBar.setHint((size - currentIndex).toString())
                circleProgressBar.setMaxValue(it.toInt())
                if (trainingContentBean.type == WorkoutTypeEnum.DISTANCE.type) {
                    // The first refresh of the segment captures the start distance, so progress
                    // counts from zero.
                    if (distanceBase == -1) distanceBase = (MotionData.distance).toInt()
                    segmentProgress = (MotionData.distance).toInt() - distanceBase
                    with(circleProgressBar) {
                        setMode(2)
                        setHintColor(Color.argb(255, 107, 71, 255))
                        setUnit("m")
                    }
                    // Once the covered distance reaches the target, the segment advances, its base
                    // is cleared and the next resistance is applied. The new segment is drawn on
                    // the following refresh.
                    if (it.toInt() <= (MotionData.distance - distanceBase).toInt()) {
                        currentIndex++
                        distanceBase = -1
                        updateResistance()
                    }
                } else if (trainingContentBean.type == WorkoutTypeEnum.EASY.type) {
                    if (timeBase == -1) timeBase = MotionData.sportTime
                    segmentProgress = MotionData.sportTime - timeBase
                    with(circleProgressBar) {
                        setMode(1)
                        setHintColor(Color.argb(255, 51, 222, 115))
                        setUnit("")
                    }
                    if (it.toInt() <= (MotionData.sportTime - timeBase)) {
                        currentIndex++
                        timeBase = -1
                        updateResistance()
                    }
                } else if (trainingContentBean.type == WorkoutTypeEnum.TIME.type) {
                    if (timeBase == -1) timeBase = MotionData.sportTime
                    segmentProgress = MotionData.sportTime - timeBase
                    with(circleProgressBar) {
                        setMode(1)
                        setHintColor(Color.argb(255, 255, 94, 62))
                        setUnit("")
                    }
                    if (it.toInt() <= (MotionData.sportTime - timeBase)) {
                        currentIndex++
                        timeBase = -1
                        updateResistance()
                    }
                }

                // Remaining amount, floored at 0. For example, a target of 500 with 320 done shows
                // 180. The refresh that finishes a segment shows 0, because segmentProgress still
                // holds the finished segment's value.
                circleProgressBar.setValue(
                    when (val value = it.toInt() - segmentProgress) {
                        in 1..Int.MAX_VALUE -> {
                            value.toFloat()
                        }

                        else -> {
                            0f
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The checkout name falls back to an empty name when the intent has no workout.
     */
    override fun resultBundle(): Bundle {
        return Bundle().apply {
            putParcelable(
                "CheckoutInfo", CheckoutInfo(
                    "WORKOUT", workoutBeanLazy.value?.name ?: "", ""
                )
            )
        }
    }

    private fun getWorkoutBean(): WorkoutDetailResponse? = workoutBeanLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
