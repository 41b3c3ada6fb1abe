/*
 * A write callback that only logs: first a success message, then the written bytes as uppercase
 * hex pairs separated by spaces, such as "01 A0 ".
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

object OnWriteSuccessLogger : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        Timber.i("BluetoothLeService-onWriteSuccess")
        val hexBin = StringBuilder(data.size)
        for (byteData in data) {
            hexBin.append(String.format("%02X ", byteData))
        }
        Timber.i(hexBin.toString())
    }
}
