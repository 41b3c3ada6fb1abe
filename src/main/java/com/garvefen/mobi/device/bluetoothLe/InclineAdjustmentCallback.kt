/*
 * Reads a treadmill's incline capability packet into TreadmillConstant: byte 0 gives the
 * read/write mode, byte 1 goes through getIncline to give the minimum, and byte 2 read unsigned
 * gives the maximum. The packet must hold at least three bytes, or the indexing throws.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.getIncline
import com.garvefen.mobi.device.tools.getReadWriteMode
import com.garvefen.mobi.device.tools.unsignedByte

import timber.log.Timber

object InclineAdjustmentCallback : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        TreadmillConstant.inclineAdjustmentMethod = getReadWriteMode(data.first())
        TreadmillConstant.inclineMin = getIncline(data[1].unsignedByte())
        TreadmillConstant.inclineMax = data[2].unsignedByte()
        Timber.e("treadmillEntity8808 :${TreadmillConstant.inclineAdjustmentMethod}- ${TreadmillConstant.inclineMin}  - ${TreadmillConstant.inclineMax}")
    }
}
