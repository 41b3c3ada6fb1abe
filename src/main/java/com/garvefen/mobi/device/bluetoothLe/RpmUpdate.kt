/*
 * Calls the service's upRpm with the callback and the rpm value held in the Ref at the moment of
 * invocation.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack

import kotlin.jvm.internal.Ref

class RpmUpdate(
    private val processing: BleVer0x01DeviceNotifyProcessing,
    private val rpm: Ref.DoubleRef
) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        processing.service.upRpm(back, rpm.element)
    }
}
