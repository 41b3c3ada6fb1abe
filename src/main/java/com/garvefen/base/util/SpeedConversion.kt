/*
 * Turns a speed in metres per second into display text for pace per 500 m, m/s or km/h.
 */
package com.garvefen.base.util

import com.garvefen.base.ext.toString
import kotlin.math.roundToInt

object SpeedConversion {
    private val speedUnits = listOf("/500m", "m/s", "km/h")

    /**
     * unit m/s
     */
    fun ms2SpeedUnit(ms: Double, speedUnit: String): String {
        return when (speedUnit) {
            "/500m" -> {
                if (ms <= 0) "--:--"
                else {
                    // Pace is seconds per 500 m: 2.5 m/s gives 200 s, shown as 3:20.
                    val r500m = 500 / ms
                    val second = r500m.roundToInt()
                    val min = second / 60
                    val sec = second % 60
                    "%d:%02d".format(min, sec)
                }
            }
            "m/s" -> {
                if (ms <= 0) "0.0"
                else ms.toString(2)
            }
            "km/h" -> {
                if (ms <= 0) "0.0"
                else (ms * 3.6).toString(2)
            }
            else -> {
                if (ms <= 0) "0.0"
                else (ms * 3.6).toString(2)
            }
        }
    }

    /**
     * Unlike ms2SpeedUnit, this rounds to one decimal, defaults to m/s, and shows -:-- below 0.01
     * m/s.
     */
    fun calculateRowingSpeed(speedUnit: String = speedUnits[1], speed: Double): String {
        return if (speedUnit == speedUnits[0]) {
            // The pace is computed before the low-speed check, so the quotient is discarded
            // whenever the placeholder is returned.
            val r500m = 500 / speed
            val second = r500m.roundToInt()
            if (speed < 0.01) "-:--"
            else "%1\$d:%2\$02d".format(second / 60, second % 60)
        } else if (speedUnit == speedUnits[1]) {
            (speed).toString(1)
        } else {
            (speed * 3.6f).toString(1)
        }
    }
}
