/*
 * Immutable rowing readings, carried inside MotionDataUpdateEvent, with every field defaulting to
 * zero.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

data class RowingSportData(
    val speed: Double = 0.0,
    val spm: Double = 0.0,
    val oars: Int = 0,
    val strokeEnergy: Double = 0.0,//单次划桨的能量
)
