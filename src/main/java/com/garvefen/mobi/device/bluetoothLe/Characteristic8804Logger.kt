package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber
import k.j.a.e.b

object Characteristic8804Logger : (ByteArray) -> Unit{
    override fun invoke(data: ByteArray) {
        val sb = StringBuilder("BluetoothLeService-characteristic 8804: ")
        // The whole packet goes to b.a; nothing is parsed or stored.
        val bytes = sb.append(b.a(data, true)).toString()
        Timber.i(bytes)
    }
}
