/*
 * Logs the same fixed onWriteSuccess line; the byte array is unused.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

internal val WriteTreadmillSuccess: (ByteArray) -> Unit = {
	Timber.i("BluetoothLeService-onWriteSuccess")
}
