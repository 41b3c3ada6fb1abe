/*
 * Passes each heart-rate payload, unchanged, to the outer service for processing.
 */
package com.garvefen.mobi.device.bluetoothLe

class HeartRateHandler(private val outer: DidConnectBleVer0x02Device3)  : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        outer.service.processingHeartRateData(data)
    }

}
