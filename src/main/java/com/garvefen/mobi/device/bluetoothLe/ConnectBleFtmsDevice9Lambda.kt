/*
 * Passes each notification's raw bytes, unparsed, to the service's updateFTMSTrainingStatus after
 * casting the payload to ByteArray.
 */
package com.garvefen.mobi.device.bluetoothLe

class ConnectBleFtmsDevice9Lambda(
    val service: ConnectBleFtmsDevice9
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val value = p1 as ByteArray
        service.service.updateFTMSTrainingStatus(value)
    }
}
