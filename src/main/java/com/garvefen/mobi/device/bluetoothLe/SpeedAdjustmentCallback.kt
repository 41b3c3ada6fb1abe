/*
 * Reads a treadmill's speed capability packet: byte 0 gives the adjustment mode, and bytes 1 and
 * 2, read unsigned and divided by ten, give the low and high speeds, so a raw 150 becomes 15. The
 * packet needs at least three bytes.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.getReadWriteMode
import com.garvefen.mobi.device.tools.unsignedByte

import timber.log.Timber

object SpeedAdjustmentCallback : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        TreadmillConstant.speedAdjustmentMethod = getReadWriteMode(data.first())
        TreadmillConstant.lowSpeed = data[1].unsignedByte() / 10
        TreadmillConstant.highSpeed = data[2].unsignedByte() / 10
        Timber.e("treadmillEntity8807:${TreadmillConstant.speedAdjustmentMethod} - ${TreadmillConstant.lowSpeed}  - ${TreadmillConstant.highSpeed}")
    }
}
