/*
 * A callback action that reports a device type to a motion-data listener, but only when its
 * deviceTypeIndex is below 4.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack

internal class HuanTongDeviceTypeAction(private val deviceType: MobiDeviceType) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        if (deviceType.deviceTypeIndex < 4) {
            back.updateDeviceType(deviceType)
        }
    }
}
