/*
 * Immutable bike and elliptical readings, carried as a group inside MotionDataUpdateEvent.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

data class BikeEllipticalSportData(
    val speed: Double = 0.0,
    val rpm: Double = 0.0,
    val resistance: Int = 0,
    val resistancePercentage: Int = 0
)
