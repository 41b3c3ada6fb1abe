/*
 * Logs a fixed onWriteSuccess line whenever invoked; the bytes are ignored.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

internal val WriteResistanceSuccess: (ByteArray) -> Unit = {
	Timber.i("BluetoothLeService-onWriteSuccess")
}
