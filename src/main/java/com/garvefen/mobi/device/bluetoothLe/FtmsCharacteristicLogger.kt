/*
 * Serves as a byte-array callback that logs each payload sent to characteristic 2ad9 as a
 * space-separated hex string under an FTMS tag.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.clj.fastble.utils.HexUtil
import timber.log.Timber

object FtmsCharacteristicLogger : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        Timber.i("FTMS:  BluetoothLeService-characteristic send 2ad9: ${HexUtil.formatHexString(it, true)}")
        // 调试信息，只拼接不输出
        val message = "下发  BluetoothLeService-characteristic send 2ad9: ${HexUtil.formatHexString(it, true)}"
    }
}
