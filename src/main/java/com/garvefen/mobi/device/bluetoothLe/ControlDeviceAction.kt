/*
 * Runs bleVer0x02Control with the step's control settings and returns Unit as the result.
 */
package com.garvefen.mobi.device.bluetoothLe

class ControlDeviceAction(private val step: ControlDeviceStep) : () -> Any {
    override fun invoke(): Any {
        step.bluetoothLeService.bleVer0x02Control(step.deviceControl)
        return Unit
    }
}
