/*
 * Logs each byte array it is given as a hex string, labelled with characteristic 880f.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.clj.fastble.utils.HexUtil

import timber.log.Timber

internal val WriteBleVer02Logger: (ByteArray) -> Unit = {
	Timber.i("BluetoothLeService-characteristic 880f: ${HexUtil.formatHexString(it, true)}")
}
