/*
 * Logs each received payload at info level through Timber as a hex string with a fixed label.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

import com.garvefen.mobi.device.tools.toHexString

object AppUserInteractionLogger : (ByteArray) -> Unit {
    override operator fun invoke(it: ByteArray) {
        Timber.i("BluetoothLeService-characteristic 8903: " + it.toHexString(true))
    }
}
