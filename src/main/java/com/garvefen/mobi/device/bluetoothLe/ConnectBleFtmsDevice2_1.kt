/*
 * Stores the first byte as the battery level of the current device entity; bytes above 127 turn
 * negative.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.tools.isNotNull

object ConnectBleFtmsDevice2_1 : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        MobiDeviceInfo.currentMobiDeviceEntity.isNotNull {
            it.battery = data[0].toInt()
        }
    }
}
