package com.garvefen.mobi.device.data

/**
 * A treadmill reading from FTMS Treadmill Data (2ACD): speed in km/h, distance in m, incline in %,
 * energy in kcal, elapsed time in s, heart rate (-1 = none), steps per minute and stride in cm.
 */
data class TreadmillData(
    var state: Int,
    var speed: Double = 0.0,
    var distance: Double = 0.0,
    var incline: Int = 0,
    var calories: Double = 0.0,
    var duration: Int = 0,
    var heartRate: Int = 0,
    var frequency: Double = 0.0,
    var stepDistance: Double = 0.0
)
