/*
 * Immutable set of treadmill readings whose six fields all default to zero, so
 * TreadmillSportData() gives an all-zero record.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

data class TreadmillSportData(
    val speed: Double = 0.0,
    val frequency: Double = 0.0,
    val incline: Int = 0,
    val duration: Int = 0,
    val stepDistance: Double = 0.0,
    val stepCount: Int = 0
)
