/*
 * Stores the incline range in TreadmillConstant, with bytes 0–1 as the minimum and bytes 2–3 as
 * the maximum.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.toShort

import kotlin.math.roundToInt

object InclineRangeCallback : (ByteArray) -> Unit {
    override operator fun invoke(bytes: ByteArray) {
        // Needs at least 4 bytes, or copyOfRange throws. Raw 25 gives 2.5, which rounds to 3.
        TreadmillConstant.inclineMin =
            (bytes.copyOfRange(0, 2).toShort() * 0.1).roundToInt()
        TreadmillConstant.inclineMax =
            (bytes.copyOfRange(2, 4).toShort() * 0.1).roundToInt()
    }
}
