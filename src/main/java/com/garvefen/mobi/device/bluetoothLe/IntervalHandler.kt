/*
 * Stores the first byte as the service's interval value, sets its read flag, then syncs and logs.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

class IntervalHandler(private val outer: DidConnectBleVer0x02Device4) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        outer.service.intervalValue = data[0]
        outer.service.readUpType = true
        outer.service.syncDevice()
        Timber.e("8801 - ${outer.service.intervalValue}")
    }
}
