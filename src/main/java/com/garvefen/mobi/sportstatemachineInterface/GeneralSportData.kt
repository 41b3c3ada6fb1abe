/*
 * Mutable set of sport readings that can be changed in place, with one field for each common
 * measure.
 */
package com.garvefen.mobi.sportstatemachineInterface

data class GeneralSportData(
    var deviceType: Int = -1,
    var frequency: Double = 0.0,
    var speed: Double = 0.0,
    var calories: Double = 0.0,
    var distance: Double = 0.0,
    var duration: Int = 0,
    var power: Int = 0,
    var incline: Int = 0,
    var resistance: Int = 0,
    var strokes: Int = 0,
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it.
     */
    var heartRate: Int = -1
}
