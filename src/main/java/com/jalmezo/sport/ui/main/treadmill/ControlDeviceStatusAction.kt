/*
 * Callable object that sends device status 1 through MobiDeviceModule.
 */
package com.jalmezo.sport.ui.main.treadmill

import com.garvefen.mobi.device.MobiDeviceModule

object ControlDeviceStatusAction : () -> Unit {
    override fun invoke() {
        MobiDeviceModule.controlDeviceStatus(1)
    }
}
