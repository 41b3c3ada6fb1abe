package com.garvefen.mobi.device.data

/**
 * A treadmill reading of the private protocol or the serial console: state (0 stop, 1 run,
 * 2 pause), speed in km/h, distance, calories, incline, duration in s, steps per minute and stride.
 */
data class TreadmillEntity(
    var state: Int = 0,
    var speed: Double = 0.0,
    var distance: Double = 0.0,
    var calories: Double = 0.0,
    var incline: Int = 0,
    var duration: Int = 0,
    var frequency: Double = 0.0,
    var stepDistance: Double = 0.0
)
