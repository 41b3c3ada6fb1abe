/*
 * Stores the whole payload as hex text in the machine type of the current entity. With no entity,
 * nothing is stored.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.tools.isNotNull
import com.clj.fastble.utils.HexUtil

/**
 * 机器类型
 */
object MachineTypeHandler : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        val machineType = HexUtil.formatHexString(data, true)
        MobiDeviceInfo.currentMobiDeviceEntity.isNotNull {
            it.machineType = machineType
        }
    }

}
