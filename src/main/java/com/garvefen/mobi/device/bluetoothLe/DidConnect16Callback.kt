/*
 * Passes the first two bytes of each notification, unconverted, to upTreadmillCadence inside the
 * service's judgmentIntervalValue.
 */
package com.garvefen.mobi.device.bluetoothLe

/**
 * tm - 实时数据
 */
class DidConnect16Callback(private val owner: DidConnect16) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        owner.service.judgmentIntervalValue(
            {
                owner.service.upTreadmillCadence(data[0], data[1])
            })
    }
}
