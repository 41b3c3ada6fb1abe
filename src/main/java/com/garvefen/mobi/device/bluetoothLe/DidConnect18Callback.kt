/*
 * Reads feature bits from the first byte, and this code only ever sets flags to true.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.TreadmillConstant

/**
 * 解析设备支持的功能标志
 */
object DidConnect18Callback : (ByteArray) -> Unit {
    override fun invoke(params: ByteArray) {
        if (params.isNotEmpty()) {
            // Bit 0 flags the current device entity, if there is one, and bit 2 sets
            // TreadmillConstant.supportFold, so 0x05 sets both.
            if ((params[0].toInt() and 1) > 0) {
                MobiDeviceInfo.currentMobiDeviceEntity?.supportTmall = true
            }
            if ((params[0].toInt() and 4) > 0) {
                TreadmillConstant.supportFold =
                    true
            }
        }
    }
}
