/*
 * Keeps the current workout state and device type as observable properties and turns each change
 * into side effects. Assigning sportStatus, directly or through setSportStatus, starts or cancels
 * sportTimer, tells MobiDeviceModule and any IIvvISdkDevice to start, pause or stop, updates
 * MotionData, and posts events on SportStateMachineBus, ending with a SportStateChangeEvent.
 * Changing deviceType stores the new value in several places. Unless setBleType makes the change,
 * it also forces STOP, disconnects the current device and clears BLE. checkAutoPause runs on each
 * entry into START and arms timers that can later move the state to AUTO_PAUSE and then to STOP.
 */
package com.garvefen.mobi.motionData

import com.garvefen.base.Mobi
import com.garvefen.base.data.SportMode
import com.garvefen.base.ext.getAuto
import com.garvefen.base.ext.preferences
import com.garvefen.base.spi.IIvvISdkDevice
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceModule
import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice
import com.garvefen.mobi.sportstatemachine.setFlutterDeviceType
import com.garvefen.mobi.sportstatemachineInterface.SportState
import com.garvefen.mobi.sportstatemachineInterface.SportStateMachineBus
import com.garvefen.mobi.sportstatemachineInterface.event.DeviceTypeChangeEvent
import com.garvefen.mobi.sportstatemachineInterface.event.MotionDataReFlash
import com.garvefen.mobi.sportstatemachineInterface.event.SportDataEvent
import com.garvefen.mobi.sportstatemachineInterface.event.SportStateChangeEvent
import com.jalmezo.base.ext.preference
import kotlin.properties.Delegates
import org.threeten.bp.LocalDateTime
import timber.log.Timber

object MotionStateMachine {
    /**
     * Decides whether a deviceType change also stops the workout and drops the BLE connection.
     */
    private var restartApp = true
    /**
     * Calls MotionData.startTiming once per interval while in START, and is cancelled on
     * PRE_START, on every pause and on STOP.
     */
    private var sportTimer = RxTimer()
    /**
     * autoStopTimer, autoPauseTimer and autoZeroTimer are re-armed by checkAutoPause, and STOP
     * cancels all of them.
     */
    private var autoStopTimer = RxTimer()
    private var autoPauseTimer = RxTimer()
    private var autoZeroTimer = RxTimer()

    fun init() {
        Timber.e("MotionStateMachine.Init")
    }

    var sportMode = SportMode.EASE
    /**
     * The handler runs after the new value is stored and only when it differs, so assigning the
     * same state again does nothing. A state with no branch, such as ONLY_TREADMILL_PAUSE, gets
     * only the final SportStateChangeEvent.
     */
    internal var sportStatus: SportState by Delegates.observable(SportState.STOP) { property, oldValue, newValue ->
        if (newValue != oldValue) {
            when (newValue) {
                SportState.PRE_START -> {
                    sportTimer.cancel()
                    // Wipes MotionData so the next START begins from zero.
                    MotionData.clearAllData()
                }
                SportState.START -> {
                    // Resuming from ONLY_TREADMILL_PAUSE leaves the lambda here, so no timer is
                    // restarted and no SportStateChangeEvent is posted for this change.
                    if (oldValue == SportState.ONLY_TREADMILL_PAUSE) {
                        return@observable
                    }
                    // Only a fresh start from STOP posts SportDataEvent. Resuming from a pause
                    // does not.
                    if (oldValue == SportState.STOP) {
                        SportStateMachineBus.send(SportDataEvent())
                    }
                    // Set only for a new workout, so pausing and resuming keep the original start
                    // time.
                    if (oldValue == SportState.PRE_START || oldValue == SportState.STOP) {
                        MotionData.startTime = LocalDateTime.now()
                    }
                    // Restarted on every entry to START because each pause branch cancels it.
                    sportTimer.interval(1, 1) {
                        MotionData.startTiming()
                    }
                    MotionData.saveSportData()
                    checkAutoPause()
                    // Machine status codes used here are 1 on START, 2 on any pause and 0 on STOP.
                    MobiDeviceModule.setMachineStatus(1)
                    getAuto<IIvvISdkDevice>()?.start()
                    SportStateMachineBus.send(MotionDataReFlash())
                }
                SportState.MANUAL_PAUSE -> {
                    sportTimer.cancel()
                    MotionData.sportDataTimer.cancel()
                    MobiDeviceModule.setMachineStatus(2)
                    getAuto<IIvvISdkDevice>()?.pause()
                    SportStateMachineBus.send(MotionDataReFlash())
                }
                // Same effects as MANUAL_PAUSE. Neither pause branch cancels the auto timers, so
                // the auto-stop timer armed after an automatic pause can still end the workout.
                SportState.AUTO_PAUSE, SportState.VOICE_PAUSE -> {
                    sportTimer.cancel()
                    MotionData.sportDataTimer.cancel()
                    MobiDeviceModule.setMachineStatus(2)
                    getAuto<IIvvISdkDevice>()?.pause()
                    SportStateMachineBus.send(MotionDataReFlash())
                }
                // Cancels every timer so no late callback can change the state after the workout
                // ends, then settles the session data.
                SportState.STOP -> {
                    sportTimer.cancel()
                    autoZeroTimer.cancel()
                    autoPauseTimer.cancel()
                    autoStopTimer.cancel()
                    MobiDeviceModule.setMachineStatus(0)
                    getAuto<IIvvISdkDevice>()?.stop()
                    MotionData.settleExerciseSportData()
                    SportStateMachineBus.send(MotionDataReFlash())
                }
                else -> {
                }
            }
            // Sent after the branch, so listeners see its effects already applied.
            SportStateMachineBus.send(SportStateChangeEvent(newValue, oldValue))
        }
    }

    fun getSportStatus(): SportState = sportStatus

    fun getDeviceType(): Int = deviceType

    fun setDeviceType(type: Int) {
        deviceType = type
    }

    fun setSportStatus(Status: SportState) {
        sportStatus = Status
    }


    /**
     * Starts from Mobi.currentDeviceTypeValue. Each real change is written to Flutter, Mobi and
     * both preference stores before any restart handling.
     */
    internal var deviceType by Delegates.observable(Mobi.currentDeviceTypeValue) { property, oldValue, newValue ->
        if (oldValue != newValue) {
            setFlutterDeviceType(newValue)
            Mobi.currentDeviceTypeValue = newValue
            preferences.setDeviceType(newValue)
            preference.setDeviceType(newValue)
            if (restartApp) {
                if (MobiDeviceInfo.getCurrentMobiDeviceEntity() == null) {
                    MobiDeviceInfo.setAutoConnect(false)
                }
                // This assignment runs the sportStatus observer, so the STOP effects happen before
                // the device is disconnected.
                if (sportStatus != SportState.STOP) {
                    MotionStateMachine.sportStatus = SportState.STOP
                }
                MobiDeviceInfo.getCurrentMobiDeviceEntity()?.let {
                    disconnectDevice(it.address)
                }
                MobiDeviceModule.clearBle()
                SportStateMachineBus.send(DeviceTypeChangeEvent(newValue))
            }
        }
    }

    fun setBleType(type: Int) {
        // restartApp is false only for this assignment, so only this type change skips
        // the stop and disconnect steps.
        restartApp = false
        MotionStateMachine.deviceType = type
        restartApp = true
    }

    /**
     * Acts only while in START. Each call cancels and re-arms the timers, so repeated calls push
     * the deadlines back.
     */
    internal fun checkAutoPause() {
        if (sportStatus == SportState.START) {
            autoZeroTimer.cancel()
            autoZeroTimer.timer(5) {
                MotionData.zeroMovementData()
            }
            // 3 is the treadmill device type
            if (deviceType != 3) {
                when (sportMode) {
                    // Auto pause applies only to these four modes.
                    SportMode.EASE, SportMode.SMART, SportMode.PHYSICAL_TEST, SportMode.SCENE -> {
                        autoPauseTimer.cancel()
                        autoStopTimer.cancel()
                        val autoPauseTime = preferences.autoPauseTime
                        Timber.e("autoPause:$autoPauseTime")
                        // A value of 0 or less turns off auto pause and, with it, auto stop. For
                        // example, autoPauseTime 10 and autoStopTime 60 give AUTO_PAUSE 10 units
                        // after the last re-arm and STOP 60 units after that.
                        if (autoPauseTime > 0) {
                            autoPauseTimer.timer(autoPauseTime.toLong()) {
                                // A manual pause takes priority, and the timer stops without
                                // changing the state.
                                if (sportStatus == SportState.MANUAL_PAUSE) {
                                    autoPauseTimer.cancel()
                                } else if (sportStatus != SportState.AUTO_PAUSE) {
                                    // This assignment runs the pause branch of the observer before
                                    // the auto-stop timer is armed.
                                    sportStatus = SportState.AUTO_PAUSE
                                    autoPauseTimer.cancel()
                                    autoStopTimer.cancel()

                                    val autoStopTime = preferences.autoStopTime
                                    Timber.e("autoStop:$autoStopTime")
                                    if (autoStopTime > 0) {
                                        autoStopTimer.timer(autoStopTime.toLong()) {
                                            // Skipped if the workout has already ended some other
                                            // way.
                                            if (sportStatus != SportState.STOP) {
                                                sportStatus = SportState.STOP
                                                autoStopTimer.cancel()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
