/*
 * A callback action that passes a fixed rpm value, together with the motion-data listener, to
 * upRpm on the owner of DidConnectHuanTong2.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack

internal class HuanTongRpmAction(private val owner: DidConnectHuanTong2,
                                 private val rpm: Double) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        this@HuanTongRpmAction.owner.owner.upRpm(
            back,
            rpm
        )
    }
}
