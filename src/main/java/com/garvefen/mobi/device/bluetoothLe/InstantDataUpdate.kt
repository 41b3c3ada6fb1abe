/*
 * Holds one rowing snapshot and hands that same snapshot to a callback's updateInstantData each
 * time it is invoked.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.RowingInstantData

class InstantDataUpdate(private val instant: RowingInstantData) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        back.updateInstantData(instant)
    }
}
