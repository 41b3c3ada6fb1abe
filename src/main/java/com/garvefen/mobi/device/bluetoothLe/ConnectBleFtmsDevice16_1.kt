/*
 * Turns a fitness machine status packet into a stop, pause or start event for the service's
 * motion-data callback, chosen from the first byte. Each event first goes through
 * outer.filterStatus. Only when that returns false are outer.machineStatus and
 * TreadmillConstant.treadmillState set to the same code (0 stop, 2 pause, 1 start) and the
 * callback told. This keeps the service, the shared treadmill state and the callback in step with
 * what was reported.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.base.ext.toastDebug
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.bluetoothLe.ftms.MachineStatus
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.device.tools.toHexString
import com.garvefen.mobi.sportstatemachineInterface.SportState
import timber.log.Timber

class ConnectBleFtmsDevice16_1(private val outer: BluetoothLeService) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        Timber.i("FTMS:  BluetoothLeService-Fitness_Machine_Status 2ada: ${data.toHexString(true)}")
        // Empty packets are ignored without touching any state.
        if (data.isNotEmpty()) {
            outer.deviceMotionDataCallBack.isNotNull {
                // by status ordinal: 2 = stop or pause (chosen by data[1]), 3 = stop, 4 = start
                when (MachineStatus.getEnum(data[0]).ordinal) {
                    2 -> {
                        // Here the second byte picks the event; values other than 1 and 2 change
                        // nothing.
                        when (data[1].toInt()) {
                            1 -> {
                                "收到状态上报  stop"
                                toastDebug("收到状态上报  stop")
                                // The argument is the code about to be stored; a true result skips
                                // the whole update, including the callback.
                                if (!outer.filterStatus(0)) {
                                    outer.machineStatus = 0
                                    TreadmillConstant.treadmillState = 0
                                    it.updateMachineStatus(SportState.STOP)
                                }
                            }
                            2 -> {
                                "收到状态上报  pause"
                                toastDebug("收到状态上报  pause")
                                if (!outer.filterStatus(2)) {
                                    outer.machineStatus = 2
                                    TreadmillConstant.treadmillState = 2
                                    it.updateMachineStatus(SportState.MANUAL_PAUSE)
                                }
                            }
                        }
                    }
                    // This stop handling matches the stop case above but does not read a second
                    // byte.
                    3 -> {
                        toastDebug("收到状态上报  stop")
                        if (!outer.filterStatus(0)) {
                            outer.machineStatus = 0
                            TreadmillConstant.treadmillState = 0
                            it.updateMachineStatus(SportState.STOP)
                        }
                    }
                    4 -> {
                        "收到状态上报  DEVICE_START"
                        toastDebug("收到状态上报  start")
                        if (!outer.filterStatus(1)) {
                            outer.machineStatus = 1
                            TreadmillConstant.treadmillState = 1
                            it.updateMachineStatus(SportState.START)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
