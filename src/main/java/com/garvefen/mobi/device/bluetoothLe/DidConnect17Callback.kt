/*
 * Only logs each notification as a hex string tagged 88E1; nothing is parsed or forwarded.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

import com.clj.fastble.utils.HexUtil

object DidConnect17Callback : (ByteArray) -> Unit {
    override fun invoke(params: ByteArray) {
        Timber.i("BluetoothLeService-characteristic 88E1: ${HexUtil.formatHexString(params, true)}")
    }
}
