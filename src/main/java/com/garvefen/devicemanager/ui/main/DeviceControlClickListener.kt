/*
 * Maps six action codes to two device commands: codes 0–2 call setMachineStatus and codes 3–5 call
 * controlDeviceStatus, each passing 1, 2 or 0 in that order. The listener holds no per-view state,
 * so the companion keeps one shared instance per code for screens to attach.
 */
package com.garvefen.devicemanager.ui.main

import android.view.View
import com.garvefen.mobi.device.MobiDeviceModule

class DeviceControlClickListener(
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                MobiDeviceModule.setMachineStatus(1)
            }
            1 -> {
                MobiDeviceModule.setMachineStatus(2)
            }
            2 -> {
                MobiDeviceModule.setMachineStatus(0)
            }
            3 -> {
                MobiDeviceModule.controlDeviceStatus(1)
            }
            4 -> {
                MobiDeviceModule.controlDeviceStatus(2)
            }
            5 -> {
                MobiDeviceModule.controlDeviceStatus(0)
            }
        }
    }
    /**
     * FactoryDataActivity attaches these shared instances to the device and treadmill buttons
     * instead of creating new ones.
     */
    companion object{
        val deviceStart = DeviceControlClickListener(0)
        val devicePause = DeviceControlClickListener(1)
        val deviceStop = DeviceControlClickListener(2)

        val treadmillStart = DeviceControlClickListener(3)
        val treadmillPause = DeviceControlClickListener(4)
        val treadmillStop = DeviceControlClickListener(5)
    }
}
