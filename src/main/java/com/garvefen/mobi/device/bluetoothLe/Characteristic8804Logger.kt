/*
 * Logs the payload of characteristic 8804 as hex text at info level, and changes no state.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber
import com.clj.fastble.utils.HexUtil

object Characteristic8804Logger : (ByteArray) -> Unit{
    override fun invoke(data: ByteArray) {
        val sb = StringBuilder("BluetoothLeService-characteristic 8804: ")
        val bytes = sb.append(HexUtil.formatHexString(data, true)).toString()
        Timber.i(bytes)
    }
}
