package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.TreadmillConstant
import com.garvefen.mobi.device.tools.toShort

import kotlin.math.roundToInt

object LowHighSpeedCallback : (ByteArray) -> Unit {
    override operator fun invoke(bytes: ByteArray) {
        // Needs at least 4 bytes, or copyOfRange throws. Bytes 0–1 hold the low speed and bytes
        // 2–3 the high speed, in hundredths rounded to whole units. Example: raw 150 gives 2.
        TreadmillConstant.lowSpeed =
            (bytes.copyOfRange(0, 2).toShort() * 0.01).roundToInt()
        TreadmillConstant.highSpeed =
            (bytes.copyOfRange(2, 4).toShort() * 0.01).roundToInt()
    }
}
