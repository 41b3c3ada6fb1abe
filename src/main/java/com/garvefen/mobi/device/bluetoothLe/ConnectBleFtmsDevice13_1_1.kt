/*
 * Decodes a resistance range from the first four bytes and stores both ends in ResistanceConstant.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.device.tools.toShort
import kotlin.math.roundToInt

object ConnectBleFtmsDevice13_1_1 : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        // Each two-byte pair becomes a short, is scaled by 0.1 and rounded: a short of 254 gives
        // 25.4, stored as 25.
        ResistanceConstant.resistanceMin = data.copyOfRange(0, 2).toShort().times(0.1).roundToInt()
        ResistanceConstant.resistanceMax = data.copyOfRange(2, 4).toShort().times(0.1).roundToInt()
        "resistanceMin = ${ResistanceConstant.resistanceMin}  resistanceMax=${ResistanceConstant.resistanceMax}"
    }

}
