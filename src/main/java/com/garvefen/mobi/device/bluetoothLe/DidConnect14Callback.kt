/*
 * Logs each notification as hex and passes its first byte to the service's updateResistance; an
 * empty array throws at data[0].
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

import com.clj.fastble.utils.HexUtil

class DidConnect14Callback(private val owner: DidConnect14) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        Timber.i("BluetoothLeService-characteristic 8812: ${HexUtil.formatHexString(data, true)}")
        owner.service.updateResistance(data[0])
    }
}
