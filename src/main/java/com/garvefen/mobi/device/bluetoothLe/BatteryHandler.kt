/*
 * Stores the first payload byte as the battery value on the current device entity, read as a
 * signed byte.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.tools.isNotNull

/**
 * 电量信息
 */
object BatteryHandler : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        MobiDeviceInfo.currentMobiDeviceEntity.isNotNull {
            it.battery = data[0].toInt()
        }
    }

}
