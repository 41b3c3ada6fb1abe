/*
 * Immutable snapshot of one motion update: shared totals first, then one nested reading group for
 * each device kind. Every field has a default, and heartRate starts at -1 where the other numbers
 * start at zero.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

data class MotionDataUpdateEvent(
    val startTime: String = "",
    val sportTime: Int = 0,
    val heartRate: Int = -1,
    val calories: Double = 0.0,
    val distance: Double = 0.0,

    // ROWING
    val rowingSportData: RowingSportData = RowingSportData(),

    // BIKE, ELLIPTICAL
    val bikeEllipticalSportData: BikeEllipticalSportData = BikeEllipticalSportData(),

    // TREADMILL
    val treadmillSportData: TreadmillSportData = TreadmillSportData(),
)
