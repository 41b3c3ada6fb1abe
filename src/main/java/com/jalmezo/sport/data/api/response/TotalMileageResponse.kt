/*
 * Immutable holder for summed distance, duration, day count and record counts.
 */
package com.jalmezo.sport.data.api.response

data class TotalMileageResponse(
    val distance: Double,
    val duration: Int,
    val record_times: Int,
    val standard_times: Double,
    val sport_days: Int
)
