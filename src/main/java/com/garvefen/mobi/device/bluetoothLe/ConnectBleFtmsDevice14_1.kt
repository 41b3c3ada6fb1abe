/*
 * Reads a minimum and maximum heart value from the first two bytes and keeps them only in locals.
 */
package com.garvefen.mobi.device.bluetoothLe

object ConnectBleFtmsDevice14_1 : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        // Byte.toInt is signed, so a byte above 127 gives a negative value.
        val heartMin = data[0].toInt()
        val heartMax = data[1].toInt()
        "heartMin = $heartMin   heartMax=$heartMax"
    }
}
