/*
 * Decodes a power range from bytes 0–1 and 2–3 as shorts, scaling each by 0.1 with rounding; the
 * results stay local.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.tools.toShort
import kotlin.math.roundToInt

object ConnectBleFtmsDevice15_1 : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        val powerMin = data.copyOfRange(0, 2).toShort().times(0.1).roundToInt()
        val dminMax = data.copyOfRange(2, 4).toShort().times(0.1).roundToInt()
        "powerMin = $powerMin   powerMax=$dminMax"
    }
}
