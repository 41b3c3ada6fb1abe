/*
 * Click listeners for the sport data view's buttons. Most are built with an index that picks the
 * action and an untyped target that is cast to a part of SportDataView. Each then changes the view
 * state, refreshes labels and, for device actions, sends the new value to the connected machine.
 * Resistance, speed and incline taps do nothing unless a device is connected. The speed listeners
 * share resetFlag and scaleFlag on the speed controls, so the progress bar can switch between a
 * whole-unit scale and a tenfold scale for tenths, rescaling once per switch. A Gson type token
 * for integer lists ends the file.
 */
package app.sport.dataview

import android.view.View
import androidx.core.content.ContextCompat
import com.garvefen.base.ext.format
import com.garvefen.base.util.ArithUtil
import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.mobi.sportstatemachine.hasDeviceConnect
import com.google.gson.reflect.TypeToken
import com.jalmezo.base.ext.buildStyledText
import com.jalmezo.base.ext.convertSpeed
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SportDataModelEnum

/** Clears the selected slot and moves the remaining items to the front, padding with EMPTY up to five. */
class ListCompactListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only indexes 0 and 1 are accepted; any other index throws before the view is read.
        if (index != 0 && index != 1) {
            throw NullPointerException()
        }
        val dataView = target as SportDataView
        val item = dataView.selectedIndex
        // A selectedIndex of -1 means no slot is chosen, and the tap changes nothing.
        if (item != -1) {
            dataView.selectedItems[item] = SportDataModelEnum.EMPTY
            // The filter drops every EMPTY, not only the one just cleared, so earlier gaps close
            // too: with [A, B, C, D, E] and slot 1 chosen this gives [A, C, D, E].
            val newObjs = dataView.selectedItems.filter { it != SportDataModelEnum.EMPTY }
            dataView.selectedItems.clear()
            dataView.selectedItems.addAll(newObjs)
            // In that example 5 - 4 = 1, so one EMPTY goes at index 4 (the end of the list),
            // giving [A, C, D, E, EMPTY]; with more than five remaining items the count is
            // negative and the loop adds nothing.
            val requiredNulls = 5 - newObjs.size
            for (nullCounter in 0 until requiredNulls) {
                dataView.selectedItems.add(newObjs.size + nullCounter, SportDataModelEnum.EMPTY)
            }
            // Runs only after the list is fully rebuilt, so the views follow the compacted order.
            dataView.inflateItemViews()
        }
    }
}

/**
 * Accepts index 0 or 1 and does nothing more; the two companion instances are single shared
 * objects that can be set on any number of views.
 */
class NoOpClickListener(private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index != 0 && index != 1) {
            throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val primary = NoOpClickListener(0)

        @JvmField
        val secondary = NoOpClickListener(1)
    }
}

/** Index 0 raises the resistance by one, index 1 lowers it by one. */
class ResistanceStepListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Without a connected device the tap changes neither the view nor the machine.
                if (hasDeviceConnect()) {
                    // The target must be a SportDataView.ResistanceControls, or the cast throws.
                    val controls = target as SportDataView.ResistanceControls
                    val dataView = controls.dataView
                    // The value is raised first and clamped afterwards, so at resistanceMax a tap
                    // briefly stores max + 1, resets it to max, and still sends max.
                    val resistance = dataView.resistanceValue + 1
                    dataView.resistanceValue = resistance
                    if (resistance > ResistanceConstant.resistanceMax) {
                        dataView.resistanceValue = ResistanceConstant.resistanceMax
                    }
                    // The bar's secondary progress mirrors the stored resistance.
                    dataView.progressBar.secondaryProgress = dataView.resistanceValue
                    // Only bikes, ellipticals and rowing machines get the resistance command; for
                    // any other device type only the display changes.
                    when (MotionStateMachine.deviceType) {
                        DeviceType.BIKE.ordinal -> {
                            MobiDeviceModule.controlDeviceRes(dataView.resistanceValue)
                        }
                        DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                            MobiDeviceModule.controlDeviceRes(dataView.resistanceValue)
                        }
                        DeviceType.ROWING_MACHINE.ordinal -> {
                            MobiDeviceModule.controlDeviceRes(dataView.resistanceValue)
                        }
                    }
                    // The range handed to buildStyledText starts at the first space of the
                    // formatted text and ends at its length.
                    val resistanceStr = dataView.context.getString(R.string.resistance_data, dataView.resistanceValue)
                    controls.resistanceText.text = buildStyledText(
                        resistanceStr, ContextCompat.getColor(dataView.context, R.color.white), 12f,
                        resistanceStr.indexOf(" "), resistanceStr.length
                    )
                    // The percent label comes from the already clamped value.
                    controls.percentText.text = "${dataView.resistanceToPercent(dataView.resistanceValue)}%"
                }
            }
            1 -> {
                if (hasDeviceConnect()) {
                    val controls = target as SportDataView.ResistanceControls
                    val dataView = controls.dataView
                    dataView.resistanceValue -= 1
                    // The floor is 0: at 0 a tap stores -1, resets it to 0 and still sends 0.
                    if (dataView.resistanceValue < 0) {
                        dataView.resistanceValue = 0
                    }
                    dataView.progressBar.secondaryProgress = dataView.resistanceValue
                    when (MotionStateMachine.deviceType) {
                        DeviceType.BIKE.ordinal -> {
                            MobiDeviceModule.controlDeviceRes(dataView.resistanceValue)
                        }
                        DeviceType.ELLIPTICAL_MACHINE.ordinal -> {
                            MobiDeviceModule.controlDeviceRes(dataView.resistanceValue)
                        }
                        DeviceType.ROWING_MACHINE.ordinal -> {
                            MobiDeviceModule.controlDeviceRes(dataView.resistanceValue)
                        }
                    }
                    val resistanceStr = dataView.context.getString(R.string.resistance_data, dataView.resistanceValue)
                    controls.resistanceText.text = buildStyledText(
                        resistanceStr, ContextCompat.getColor(dataView.context, R.color.white), 12f,
                        resistanceStr.indexOf(" "), resistanceStr.length
                    )
                    controls.percentText.text = "${dataView.resistanceToPercent(dataView.resistanceValue)}%"
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/** Index 0: +1.0, 1: -1.0, 2: +0.1, 3: -0.1 speed step. */
class SpeedStepListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                if (hasDeviceConnect()) {
                    // The target must be a SportDataView.SpeedControls, or the cast throws.
                    val controls = target as SportDataView.SpeedControls
                    val dataView = controls.dataView
                    val progressBar = dataView.progressBar
                    // Whole-unit steps work on an unscaled progress; the flags ask the fine steps to rescale it.
                    // Fine steps leave the bar on the tenfold scale (max = highSpeed * 10).
                    val scaled = progressBar.max > TreadmillConstant.highSpeed
                    // With both flags set, the next fine step in either direction multiplies the
                    // progress by ten once.
                    controls.resetFlag = true
                    controls.scaleFlag = true
                    progressBar.max = TreadmillConstant.highSpeed
                    // Progress still on the tenfold scale from a fine step is divided back.
                    // For example, 85 becomes 8 and the tenth is dropped.
                    if (scaled)
                        progressBar.secondaryProgress = progressBar.secondaryProgress / 10
                    // Whole steps count on the unscaled bar, so progress 8 becomes 9.
                    progressBar.secondaryProgress += 1

                    // Speed rises by 1.0 and is capped at highSpeed, and the capped value is what
                    // is sent.
                    dataView.lastSpeedKmh =
                        if (ArithUtil.add(dataView.lastSpeedKmh, 1.0) > TreadmillConstant.highSpeed) TreadmillConstant.highSpeed.toDouble() else ArithUtil.add(dataView.lastSpeedKmh, 1.0)
                    // The label shows the speed converted by convertSpeed, with one decimal place.
                    controls.speedText.text = dataView.lastSpeedKmh.convertSpeed().toFloat().format(1)
                    MobiDeviceModule.controlTreadmillSpeed(dataView.lastSpeedKmh)
                }
            }
            1 -> {
                if (hasDeviceConnect()) {
                    val controls = target as SportDataView.SpeedControls
                    val dataView = controls.dataView
                    val progressBar = dataView.progressBar
                    val scaled = progressBar.max > TreadmillConstant.highSpeed
                    controls.resetFlag = true
                    controls.scaleFlag = true
                    progressBar.max = TreadmillConstant.highSpeed
                    if (scaled)
                        progressBar.secondaryProgress = progressBar.secondaryProgress / 10
                    progressBar.secondaryProgress -= 1
                    // Speed falls by 1.0 with a floor of 1.0, so 1.5 becomes 1.0 rather than 0.5.
                    dataView.lastSpeedKmh = if (ArithUtil.sub(dataView.lastSpeedKmh, 1.0) < 1) 1.0 else ArithUtil.sub(
                        dataView.lastSpeedKmh,
                        1.0
                    )

                    controls.speedText.text = dataView.lastSpeedKmh.convertSpeed().toFloat().format(1)
                    MobiDeviceModule.controlTreadmillSpeed(dataView.lastSpeedKmh)
                }
            }
            2 -> {
                if (hasDeviceConnect()) {
                    val controls = target as SportDataView.SpeedControls
                    val dataView = controls.dataView
                    val progressBar = dataView.progressBar
                    // Fine steps work on a progress scaled by ten.
                    progressBar.max = TreadmillConstant.highSpeed * 10
                    // Only the first fine step after a whole step rescales: progress 8 becomes 80,
                    // then the step gives 81. Clearing resetFlag keeps later up-steps from
                    // multiplying again.
                    if (controls.resetFlag) {
                        if (controls.scaleFlag) {
                            progressBar.secondaryProgress = progressBar.secondaryProgress * 10
                        }
                        controls.resetFlag = false
                    }
                    progressBar.secondaryProgress += 1
                    // Both entries get the tenfold progress as text, such as "81"; a null entry is
                    // skipped.
                    controls.modelEnum?.content = progressBar.secondaryProgress.toString()
                    controls.modelEnumAlt?.content = progressBar.secondaryProgress.toString()

                    // Speed rises by 0.1 and is capped at highSpeed.
                    dataView.lastSpeedKmh =
                        if (ArithUtil.add(dataView.lastSpeedKmh, 0.1) > TreadmillConstant.highSpeed) TreadmillConstant.highSpeed.toDouble() else ArithUtil.add(dataView.lastSpeedKmh, 0.1)
                    controls.speedText.text = dataView.lastSpeedKmh.convertSpeed().toFloat().format(1)
                    MobiDeviceModule.controlTreadmillSpeed(dataView.lastSpeedKmh)
                }
            }
            3 -> {
                if (hasDeviceConnect()) {
                    val controls = target as SportDataView.SpeedControls
                    val dataView = controls.dataView
                    val progressBar = dataView.progressBar
                    progressBar.max = TreadmillConstant.highSpeed * 10
                    // The flags are tested in the opposite order and scaleFlag is cleared instead.
                    // As a result, after a whole step exactly one fine step rescales: after a
                    // +0.1, resetFlag is clear, so this branch only clears scaleFlag without
                    // multiplying.
                    if (controls.scaleFlag) {
                        if (controls.resetFlag) {
                            progressBar.secondaryProgress = progressBar.secondaryProgress * 10
                        }
                        controls.scaleFlag = false
                    }
                    progressBar.secondaryProgress -= 1
                    controls.modelEnum?.content = progressBar.secondaryProgress.toString()
                    controls.modelEnumAlt?.content = progressBar.secondaryProgress.toString()

                    // The floor is 1.0 as in the whole step: 1.05 minus 0.1 gives 0.95, which is
                    // stored as 1.0.
                    dataView.lastSpeedKmh = if (ArithUtil.sub(dataView.lastSpeedKmh, 0.1) < 1) 1.0 else ArithUtil.sub(
                        dataView.lastSpeedKmh,
                        0.1
                    )
                    controls.speedText.text = dataView.lastSpeedKmh.convertSpeed().toFloat().format(1)
                    MobiDeviceModule.controlTreadmillSpeed(dataView.lastSpeedKmh)
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/** Index 0 raises the incline by one, index 1 lowers it down to the minimum. */
class InclineStepListener(private val index: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                if (hasDeviceConnect()) {
                    // The target must be a SportDataView.InclineControls, or the cast throws.
                    val controls = target as SportDataView.InclineControls
                    val dataView = controls.dataView
                    // Raising has no upper check here; the incline value is copied from the bar
                    // after the change.
                    dataView.progressBar.secondaryProgress += 1
                    dataView.inclineValue = dataView.progressBar.secondaryProgress
                    controls.inclineText.text = dataView.inclineValue.toString()
                    MobiDeviceModule.controlTreadmillIncline(dataView.inclineValue)
                }
            }
            1 -> {
                if (hasDeviceConnect()) {
                    val controls = target as SportDataView.InclineControls
                    val dataView = controls.dataView
                    // Lowering stops at inclineMin. At the minimum the tap leaves the value
                    // unchanged but still sends it to the treadmill.
                    if (dataView.progressBar.secondaryProgress > TreadmillConstant.inclineMin) {
                        dataView.progressBar.secondaryProgress -= 1
                    }
                    dataView.inclineValue = dataView.progressBar.secondaryProgress
                    controls.inclineText.text = dataView.inclineValue.toString()
                    MobiDeviceModule.controlTreadmillIncline(dataView.inclineValue)
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/**
 * Subclassing TypeToken keeps the List<Int> type argument at runtime, which Gson needs to read a
 * JSON array into a list of Int.
 */
class IntListTypeToken : TypeToken<List<Int>>()
