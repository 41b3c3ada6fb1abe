/*
 * Logs the payload of characteristic 8a01 as hex text at info level, and changes no state.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber
import com.clj.fastble.utils.HexUtil

object Characteristic8a01Logger : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        val sb = StringBuilder("BluetoothLeService-characteristic 8a01: ")
        val value = sb.append(HexUtil.formatHexString(data, true)).toString()
        Timber.i(value)
    }
}
