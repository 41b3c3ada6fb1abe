/*
 * Reads the shared DoubleRef at call time, so it forwards the latest rpm rather than the value
 * held when it was built, and passes it to upRpm three parent links up from the step.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack

import kotlin.jvm.internal.Ref

class RowingRpmUpdater(private val step: RowingStep, private val rpm: Ref.DoubleRef) : (DeviceMotionDataCallBack) -> Unit {
    override fun invoke(back: DeviceMotionDataCallBack) {
        step.parent.parent.parent.upRpm(back, rpm.element)
    }
}
