/*
 * Runs a multi-segment treadmill workout read from the host activity's intent, where each segment
 * in optionList is a distance, easy-run or timed target. refreshProgress is the core step: it runs
 * once when the view is created and then on every resumeCount change. It measures progress against
 * a base captured from MotionData at the segment's start, draws the remaining amount on the
 * progress ring and advances currentIndex when the target is met. applyTargetToDevice sends the
 * current segment's incline and speed to the treadmill after each advance and one second after a
 * connection update. Passing the last segment calls completeWorkout with the training id.
 */
package com.jalmezo.sport.ui.main.treadmill.workout

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.treadmill.hilt.TreadmillWorkoutFragmentBase
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.toString
import com.garvefen.base.ext.visible
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.tools.isTrue
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.sportstatemachine.hasDeviceConnect
import com.jalmezo.base.data.response.CheckoutInfo
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.ui.widget.CircleProgress
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class TreadmillWorkoutFragment : TreadmillWorkoutFragmentBase() {
    companion object {

        /**
         * refreshProgress treats an index equal to the list size as finished and a negative index
         * as out of range.
         */
        const val initialIndex = 0
    }
    /**
     * This is read lazily from the host activity's "extra_workout" extra and is null when there is
     * no activity or no extra; in that case no segments load and completion is never reported.
     */
    private val workoutBean by lazy {
        activity?.intent?.getParcelableExtra<WorkoutDetailResponse>("extra_workout")
    }

    private var currentIndex = initialIndex
    /**
     * A value of -1 means no start distance has been captured yet; it resets to -1 when a segment
     * ends, so the next segment captures a fresh base.
     */
    private var distanceBase = -1
    /**
     * This is the same sentinel for time-based segments, and the EASY and TIME types share it.
     */
    private var timeBase = -1
    private var elapsedProgress = 0
    private var currentOption: OptionTypeBean? = null
    private var optionList: MutableList<OptionTypeBean> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.sport_fragment_treadmill_workout
    }


    /**
     * Incline falls back to 0 when absent, and speed falls back to 1.0 when absent or not
     * positive; an index at or past the list end sends nothing.
     */
    private fun applyTargetToDevice() {
        if (currentIndex < 0) {
            return
        }
        if (currentIndex < optionList.size) {
            val newOption = optionList[currentIndex]
            MobiDeviceModule.controlTreadmillInclineSpeed(
                newOption.incline ?: 0,
                (newOption.speed?.takeIf { it > 0.0 } ?: 1.0)
            )
        }
    }

    private fun refreshProgress() {
        // Reaching the size means the last segment has just advanced; stepping back keeps the
        // index inside the list for later refreshes.
        if (currentIndex == optionList.size) {
            // 完成所有子课程
            currentIndex--
            workoutBean?.let { completeWorkout(it.training_id) }
        } else if (currentIndex < 0) {
            // 无效范围
        } else {
            // 当前子课程
            val currentOption = optionList[currentIndex]
            // The local shadows the field, so the qualified this is needed to store it on the
            // fragment.
            this@TreadmillWorkoutFragment.currentOption = currentOption
            currentOption.speed?.let {
                // 有目标速度
                if (it > 0) {
                    requireView().findViewById<LinearLayout>(R.id.targetLayout).visible()
                    requireView().findViewById<TextView>(R.id.tvTargetValue).text = "${currentOption.speed}"
                    requireView().findViewById<TextView>(R.id.tvCurrentValue).text = "${(MotionData.speed * 3.6f).toString(1)}"
                } else {
                    requireView().findViewById<LinearLayout>(R.id.targetLayout).gone()
                }
            } ?: run {
                // 无目标速度
                requireView().findViewById<LinearLayout>(R.id.targetLayout).gone()
            }
            val count = optionList.size

            // The segment target is truncated to Int and used as the ring maximum; with no target,
            // the ring is left untouched on this refresh.
            currentOption?.currentValue?.toInt()?.let { maxValue ->
                requireView().findViewById<CircleProgress>(R.id.circleProgressBar).apply {
                    // The hint counts the segments left, including the current one: five segments
                    // show 5 at index 0 and 1 at index 4.
                    setHint("${count - currentIndex}")
                    setMaxValue(maxValue)
                    when (currentOption.type) {
                        // 当前子课程是距离
                        WorkoutTypeEnum.DISTANCE.type -> {
                            // A base of -1 means not yet captured, so the segment's first refresh
                            // records the starting distance. For example, base 1200 and distance
                            // 1350 with max 400 give elapsed 150 and a ring value of 250.
                            if (distanceBase == -1) distanceBase = MotionData.distance.toInt()
                            elapsedProgress = MotionData.distance.toInt() - distanceBase
                            setMode(2)
                            setHintColor(Color.argb(255, 107, 71, 255))
                            setUnit("m")
                            if (maxValue <= (MotionData.distance - distanceBase).toInt()) {
                                distanceBase = -1
                                // The advance happens mid-refresh, so the ring still uses the old
                                // maximum this time and shows 0 until the next tick draws the new
                                // segment.
                                currentIndex++
                                applyTargetToDevice()
                            }
                        }

                        // 当前子课程是轻松跑
                        WorkoutTypeEnum.EASY.type -> {
                            // For example, base 300 with max 60 reaches 60 elapsed at sportTime
                            // 360, which resets the base and advances.
                            if (timeBase == -1) timeBase = MotionData.sportTime
                            elapsedProgress = MotionData.sportTime - timeBase
                            setMode(1)
                            setHintColor(Color.argb(255, 51, 222, 115))
                            setUnit("")
                            if (maxValue <= (MotionData.sportTime - timeBase)) {
                                timeBase = -1
                                currentIndex++
                                applyTargetToDevice()
                            }
                        }

                        // 当前子课程是计时
                        WorkoutTypeEnum.TIME.type -> {
                            // The logic matches EASY; only the hint colour differs.
                            if (timeBase == -1) timeBase = MotionData.sportTime
                            elapsedProgress = MotionData.sportTime - timeBase
                            setMode(1)
                            setHintColor(Color.argb(255, 255, 94, 62))
                            setUnit("")
                            if (maxValue <= (MotionData.sportTime - timeBase)) {
                                timeBase = -1
                                currentIndex++
                                applyTargetToDevice()
                            }
                        }
                    }
                }
                // The ring shows what remains and never goes below zero, so overshooting a 400 m
                // target still shows 0.
                requireView().findViewById<CircleProgress>(R.id.circleProgressBar)
                    .setValue(if ((maxValue - elapsedProgress)>0) (maxValue - elapsedProgress).toFloat() else 0F)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any earlier segments are replaced; if content is null, optionList stays empty, so the
        // first refresh sees index 0 equal to size 0, reports completion at once and leaves the
        // index at -1.
        workoutBean?.let {
            it.content?.let { it1 ->
                optionList.clear()
                optionList.addAll(it1)
            }
        }
        workoutBean?.let {
            if (optionList.isNotEmpty()) {
            }
        }
        // This first refresh draws the opening segment before any motion update arrives.
        refreshProgress()
        // Progress only advances on each motion refresh.
        viewModel.resumeCount.observe(viewLifecycleOwner, Observer {
            refreshProgress()
        })
        // Positive values are ignored; otherwise, if a device is connected, the current targets
        // are resent one second later, posted on the start/pause button.
        viewModel.deviceConnect.observe(viewLifecycleOwner, Observer {
            if (it > 0) return@Observer
            hasDeviceConnect().isTrue {
                requireView().findViewById<QMUIRoundButton>(R.id.tvStartPause).postDelayed({
                    applyTargetToDevice()
                }, 1000)
            }

        })
    }


    override fun resultBundle(): Bundle {
        return Bundle().apply {
            // When no workout was passed, the CheckoutInfo carries an empty name.
            putParcelable("CheckoutInfo", CheckoutInfo("WORKOUT", workoutBean?.name ?: "", ""))
        }
    }


    override fun setTitle(): String {
        return ""
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
