/*
 * Suspends for 200 ms, then disconnects the device at the given address through bleTool.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice
import kotlinx.coroutines.delay

suspend fun disconnectAfterDelay(address: String) {
    delay(200)
    disconnectDevice(address)
}
