/*
 * Applies a motion-status packet to the service, but only when the packet is non-empty and
 * isNotNull passes the motion callback into the block. For a treadmill, byte 0 values 0–2 are
 * copied to machineStatus and TreadmillConstant.treadmillState, and any other value is ignored.
 * For other machines, the same values are mapped to sport states inside judgmentIntervalValue.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.DeviceType
import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.isNotNull
import com.garvefen.mobi.sportstatemachineInterface.SportState

import timber.log.Timber

class MotionPacketHandler(private val step: DidConnectStep12) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        if (data.isNotEmpty()) {
            step.bluetoothLeService.deviceMotionDataCallBack.isNotNull { back ->
                if (step.bluetoothLeService.getDeviceType() == DeviceType.TREADMILL) {
                    when (data[0]) {
                        0x00.toByte(), 0x01.toByte(), 0x02.toByte() -> {
                            step.bluetoothLeService.machineStatus = data[0]
                            TreadmillConstant.treadmillState = data[0].toInt()
                        }
                    }
                    // An emergency stop overrides only machineStatus. For example, [0x01, 0x02]
                    // leaves machineStatus at 0x00 and treadmillState at 1.
                    if (data.size > 1 && data[1] == 0x02.toByte()) {//急停
                        step.bluetoothLeService.machineStatus = 0x00
                        Timber.e("跑步机已急停")
                    }
                } else {
                    step.bluetoothLeService.judgmentIntervalValue {
                        // 0 maps to STOP, 1 to START and 2 to MANUAL_PAUSE; any other byte changes
                        // nothing.
                        when (data[0]) {
                            0x00.toByte() -> {
                                step.bluetoothLeService.machineStatus = 0x00
                                back.updateMachineStatus(SportState.STOP)
                            }
                            0x01.toByte() -> {
                                step.bluetoothLeService.machineStatus = 0x01
                                back.updateMachineStatus(SportState.START)
                            }
                            0x02.toByte() -> {
                                step.bluetoothLeService.machineStatus = 0x02
                                back.updateMachineStatus(SportState.MANUAL_PAUSE)
                            }
                        }
                    }
                }
            }
        }
    }
}
