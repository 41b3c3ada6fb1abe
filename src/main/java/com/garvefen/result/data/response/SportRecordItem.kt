/*
 * One sport record: start time as text, distance and calorie as Double, and duration as Int.
 */
package com.garvefen.result.data.response

data class SportRecordItem(
    val start_time: String,
    val distance: Double,
    val duration: Int,
    val calorie: Double,
) {
    override fun toString(): String {
        return "SportRecordItem(start_time=$start_time, distance=$distance, duration=$duration, calorie=$calorie)"
    }
}
