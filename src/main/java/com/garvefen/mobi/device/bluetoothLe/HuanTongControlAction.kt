/*
 * A callback action that passes a DeviceControl's command data to a motion-data listener as the
 * new resistance.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.DeviceControl

internal class HuanTongControlAction(private val deviceControl: DeviceControl) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        back.updateResistance(deviceControl.commandData)
    }
}
