/*
 * Runs a segmented elliptical workout whose segments come from a WorkoutDetailResponse passed in
 * the hosting activity's intent. updateData runs once when the activity is created and again on
 * every resumeCount emission. Each run takes the segment at index, shows its target rpm and
 * toggles the background animations. It applies the segment's resistance and counts down distance
 * or time against a base taken when the segment began. Meeting the target resets that base to -1
 * and moves index on; reaching the list's size completes the workout with the training id.
 */
package com.jalmezo.sport.ui.main.elliptical.workout

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.garvefen.base.ext.gone
import com.garvefen.base.ext.visible
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.jalmezo.base.data.response.CheckoutInfo
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.request.OptionTypeBean
import com.jalmezo.sport.data.api.response.WorkoutDetailResponse
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum
import elliptical.workout.inject.EllipticalWorkoutFragmentBase
import kotlinx.android.synthetic.main.sport_fragment_elliptical_workout_mode.*
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class EllipticalWorkoutFragment : EllipticalWorkoutFragmentBase() {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    /**
     * Position of the running segment in workoutList; it moves forward only inside updateData.
     */
    private var index = INITIAL_INDEX
    /**
     * Both bases hold -1 until the first tick of a segment stores the current distance or sport
     * time, and they return to -1 when the segment's target is met.
     */
    private var distanceBase = -1
    private var timeBase = -1
    /**
     * Progress within the current segment, shared by the three segment types when computing the
     * ring value.
     */
    private var elapsed = 0
    private var currentItem: OptionTypeBean? = null
    private var workoutList: MutableList<OptionTypeBean> = mutableListOf()

    /**
     * Reads the parcelable on first access only; it yields null when the fragment has no activity
     * or the intent has no such extra.
     */
    private val workoutBeanLazy = lazy {
        activity?.intent?.getParcelableExtra<WorkoutDetailResponse>(
            "extra_workout"
        )
    }

    private val workoutBean get() = workoutBeanLazy.value

    /**
     * Last level known to be on the device; seeding it from MotionData means a segment asking for
     * the level already set sends no command.
     */
    private var resistance = MotionData.resistance

    override fun getLayoutId() = R.layout.sport_fragment_elliptical_workout_mode


    // Applies the resistance percentage of the current item to the device
    private fun updateResistance() {
        currentItem?.let { bean ->
            if (bean.resistance_percentage != null) {
                // The level is rounded and kept within 1..resistanceMax before it is sent to
                // the device.
                val tar = max(
                    1,
                    min(
                        ResistanceConstant.resistanceMax,
                        (ResistanceConstant.resistanceMax * bean.resistance_percentage!! * 0.01f).roundToInt()
                    )
                )
                // A command goes out only on a change. For example, with a maximum of 24 and 37
                // percent, 8.88 rounds to 9; a percentage of 0 still yields 1 here, because this
                // method has no greater-than-zero check.
                if (resistance != tar) {
                    resistance = tar
                    MobiDeviceModule.controlDeviceRes(resistance)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateData() {

        // An empty list or a negative index leaves the screen and device untouched.
        if (workoutList.isNotEmpty() && index >= INITIAL_INDEX) {
            // Stepping past the last segment ends the workout; index steps back so it still names
            // a valid position, and nothing is completed when workoutBean is null.
            if (index == workoutList.size) {
                //运动结束
                index--
                workoutBean?.let {
                    completeWorkout(it.training_id)
                }
                return
            }

            currentItem = workoutList[index]
            currentItem?.let { item ->
                //判断当前项是否有目标转速
                if (item.rpm != null && item.rpm!! > 0) {
                    // The difference passed to the background helper is current minus target, e.g.
                    // 62 rpm against a target of 70 gives -8.
                    targetLayout.visible()
                    tvTargetValue.text = "${item.rpm}"
                    val current = MotionData.rpm.roundToInt()
                    changeTargetValueBackground(current - item.rpm!!)
                    tvCurrentValue.text = "${MotionData.rpm.roundToInt()}"
                } else
                    targetLayout.gone()
                val speed = MotionData.speed
                //更新跑步动效
                // Animations pause while not moving or while the sport is not started
                val isPause = speed <= 0.0 || MotionStateMachine.sportStatus != SportState.START
                // rocketView may be null, so its checks compare against true or false explicitly
                // instead of using plain boolean tests.
                val group = workoutBackgroundViewGroup
                if (isPause) {
                    if (group.backgroundView.isAnimating) {
                        group.backgroundView.pauseAnimation()
                    }
                    if (group.rocketView?.isAnimating == true) {
                        group.rocketView?.pauseAnimation()
                    }
                } else {
                    if (!group.backgroundView.isAnimating) {
                        group.backgroundView.resumeAnimation()
                    }
                    if (group.rocketView?.isAnimating == false) {
                        group.rocketView?.resumeAnimation()
                    }
                }
                // Same clamping as updateResistance, but a zero or missing percentage sends
                // nothing.
                if (item.resistance_percentage != null && item.resistance_percentage!! > 0) {
                    val tar =
                        max(
                            1,
                            min(
                                ResistanceConstant.resistanceMax,
                                (ResistanceConstant.resistanceMax * item.resistance_percentage!! * 0.01f).roundToInt()
                            )
                        )
                    if (resistance != tar) {
                        resistance = tar
                        MobiDeviceModule.controlDeviceRes(resistance)
                    }
                }
                // The hint shows the segments left including the current one: five segments at
                // index 1 show "4".
                val listSize = workoutList.size

                // Progress, the countdown and advancing to the next segment all happen only for
                // items whose currentValue converts to an Int.
                currentItem?.let { tItem ->
                    tItem.currentValue?.toInt()?.let { target ->
                        circleProgressBar.setHint((listSize - index).toString())
                        // The ring's maximum is the segment's target, in metres or in sport-time
                        // units depending on the type.
                        circleProgressBar.setMaxValue(target)

                        when (tItem.type) {
                            WorkoutTypeEnum.DISTANCE.type -> {
                                // -1 means no base has been taken for this segment, so the first
                                // tick captures the current distance. E.g. base 120 and distance
                                // 520 give 400 m elapsed, which ends a 400 m segment.
                                if (distanceBase == -1) distanceBase = MotionData.distance.toInt()
                                elapsed = MotionData.distance.toInt() - distanceBase
                                circleProgressBar.setMode(2)
                                circleProgressBar.setHintColor(Color.argb(255, 107, 71, 255))
                                circleProgressBar.setUnit("m")
                                // Once the distance since the base reaches the target, the base
                                // clears so the next segment captures its own starting distance.
                                if (target <= (MotionData.distance - distanceBase).toInt()) {
                                    distanceBase = -1
                                    index++
                                    updateResistance()
                                }
                            }

                            WorkoutTypeEnum.EASY.type -> {
                                // EASY and TIME count sport time the same way and differ only in
                                // the hint colour.
                                if (timeBase == -1) timeBase = MotionData.sportTime
                                elapsed = MotionData.sportTime - timeBase
                                circleProgressBar.setMode(1)
                                circleProgressBar.setHintColor(Color.argb(255, 51, 222, 115))
                                circleProgressBar.setUnit("")
                                if (target <= (MotionData.sportTime - timeBase)) {
                                    timeBase = -1
                                    index++
                                    updateResistance()
                                }
                            }
                            WorkoutTypeEnum.TIME.type -> {
                                if (timeBase == -1) timeBase = MotionData.sportTime
                                elapsed = MotionData.sportTime - timeBase
                                circleProgressBar.setMode(1)
                                circleProgressBar.setHintColor(Color.argb(255, 255, 94, 62))
                                circleProgressBar.setUnit("")
                                if (target <= (MotionData.sportTime - timeBase)) {
                                    timeBase = -1
                                    index++
                                    updateResistance()
                                }
                            }
                        }

                        // Shows what remains, floored at zero: a target of 300 with 120 elapsed
                        // shows 180, and overshooting shows 0.
                        circleProgressBar.setValue(
                            (target - elapsed).let { if (it > 0) 1.0f * it else 0.0f }
                        )
                    }
                }

            }
        }
    }

    override fun setTitle(): String {
        return ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clearing first keeps a repeated onActivityCreated from appending the segments twice.
        workoutList.clear()
        workoutBean?.content?.let {
            it.forEach { bean ->
                workoutList.add(bean)
            }
        }

        if (workoutList.isNullOrEmpty()) {
        }
        // The first call shows segment one before any resume event arrives.
        updateData()
        // The section count is the number of segments left after the initial updateData.
        workoutBackgroundViewGroup.setSection(workoutList.size - index)

        // Each emission first runs autoManualPause and then refreshes the segment, so resumeCount
        // is what drives the display, the countdown and advancing through the segments.
        viewModel.resumeCount.observe(viewLifecycleOwner,  Observer{
            autoManualPause()

            updateData()
        })
    }

    /**
     * The result carries the workout's name, or an empty string when no workout was passed in the
     * intent.
     */
    override fun resultBundle(): Bundle = Bundle().apply {
        putParcelable("CheckoutInfo", CheckoutInfo("WORKOUT", workoutBean?.name ?: "", ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
