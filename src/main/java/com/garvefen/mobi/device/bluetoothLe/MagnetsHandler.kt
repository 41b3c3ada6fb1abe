/*
 * Stores the first payload byte as the service's magnet count and logs it at info level.
 */
package com.garvefen.mobi.device.bluetoothLe

import timber.log.Timber

//磁钢个数
class MagnetsHandler(private val outer: DidConnectBleVer0x02Device8) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        outer.service.numberMagnets = it[0]
        Timber.i("BluetoothLeService 8805: " + outer.service.numberMagnets)
    }

}
