/*
 * Immutable workout summary; only averageResistance and resistance have defaults, so every other
 * field must be passed.
 */
package com.garvefen.mobi.device.data

data class Record constructor(
    val time: Int,
    val distance: Double,
    val calories: Double,
    val strokes: Int,
    val averageSpeed: Double,
    val averageResistance: Double = 1.0,
    /**
     * 阻力等级, -1为无效值
     */
    val resistance: Int = -1,
    val rwMode: Int,
    val heartRate: Int,
    val averageFrequency: Int
)
