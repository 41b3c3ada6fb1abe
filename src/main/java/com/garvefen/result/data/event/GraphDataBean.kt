package com.garvefen.result.data.event

/**
 * A line chart of the result screen: the metric's name and unit, its mean and maximum, and the
 * samples.
 */
class GraphDataBean {
    var dataName: String = ""
    var dataUnit: String = ""
    var mean: Double = 0.0
    var max: Double = 0.0
    var list: List<Double> = emptyList()
}
