package com.garvefen.mobi.device.data

/**
 * One reading of the rowing stroke analysis (RowingAnalysis): the stroke phase (RowingMachineConstant
 * BACK_OAR..END_PULL_OAR), speed in m/s, strokes per minute, kcal per second, the force-curve value,
 * recovery and drive times in s, power in W, work of the stroke in J, distance of the stroke in m,
 * handle travel in m and the peak and mean handle force in N.
 */
data class RowingInstantData(
    var state: Int,
    var speed: Double,
    var spm: Double,
    var caloriePerSecond: Double = 0.0,
    var graphValue: Double = 0.0,
    var backTime: Double = 0.0,
    var pullTime: Double = 0.0,
    var power: Double = 0.0,
    var strokeEnergy: Double = 0.0,
    var strokeDistance: Double = 0.0,
    var pullLength: Double = 0.0,
    var maxF: Double = 0.0,
    var avgF: Double = 0.0
)
