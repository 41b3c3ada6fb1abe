/*
 * Response bean of country and local ranks, comparisons and max distance and speed dates, where
 * every field has a default.
 */
package com.garvefen.mobi.sportstatemachine.netService.response

data class IntegalRecordItemBean(
    val country: String = "",
    val country_comparison: Int = 0,
    val country_rank: Int = 0,
    val credit: Double = -1.0,
    val distance_comparison: Double = 0.0,
    val local: String = "",
    val local_comparison: Int = 0,
    val local_rank: Int = 0,
    val max_distance_date: String = "",
    val max_speed_date: String = "",
    val speed_comparison: Double = 0.0,
    val success: Boolean = false
)
