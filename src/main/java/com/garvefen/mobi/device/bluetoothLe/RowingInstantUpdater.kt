/*
 * Hands the same captured RowingInstantData object to each callback it is invoked with.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.data.RowingInstantData

class RowingInstantUpdater(private val instant: RowingInstantData) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        back.updateInstantData(instant)
    }
}
