package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

import k.j.a.e.b

object DidConnect17Callback : (ByteArray) -> Unit {
    override fun invoke(params: ByteArray) {
        // This only logs the frame and changes no state.
        Timber.i("BluetoothLeService-characteristic 88E1: ${b.a(params, true)}")
    }
}
