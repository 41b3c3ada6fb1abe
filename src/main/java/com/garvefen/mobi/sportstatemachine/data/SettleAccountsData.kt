package com.garvefen.mobi.sportstatemachine.data

/**
 * One statistic of a settled session for the result screen: its name, mean and maximum, the
 * curve of at most 50 points, and the unit the result screen shows it in.
 */
data class SettleAccountsData @JvmOverloads constructor(
    val name: String,
    val mean: Double,
    val max: Double,
    val curveValue: List<Double>,
    var dataUnit: String = ""
) {
    val maxValue: Double
        get() = max
}
