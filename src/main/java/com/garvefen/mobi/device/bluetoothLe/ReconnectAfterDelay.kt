/*
 * Waits 200 ms, then reconnects this device by its address, using the callback that the owner has
 * stored for that address.
 */
package com.garvefen.mobi.device.bluetoothLe

import kotlinx.coroutines.delay

suspend fun BluetoothLeService.MobiBleDeviceConnector.ReconnectAfterDelay() {
    delay(200)
    owner.bleManager.connect(device.address, owner.bleCallBackMap[device.address])
}
