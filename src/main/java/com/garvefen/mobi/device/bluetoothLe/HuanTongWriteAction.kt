/*
 * A write-success callback that logs the written bytes as hex, then starts the owner's HuanTong
 * timed task for the same BLE device.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

internal class HuanTongWriteAction(private val owner: DidConnectHuanTong1) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        Timber.i("BluetoothLeService-weight write success")
        val hexBin = StringBuilder(data.size)
        for (byteData in data) {
            // Bytes 0x0A and 0xFF are logged as "0A FF ", with a trailing space.
            hexBin.append(String.format("%02X ", byteData))
        }
        Timber.i(hexBin.toString())
        owner.owner.huanTongTimedTask(owner.bleDevice)
    }
}
