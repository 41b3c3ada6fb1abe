/*
 * Models a reply with a total calorie figure, a list of per-session exercise records, and a
 * success flag with a message.
 */
package com.jalmezo.sport.data.api.response

data class LossWeightRecordResponse(
    val total_calorie: Double,
    val record_list: List<RecordData>,
    val success: Boolean,
    val message: String) {

    data class RecordData(
        val type: Int,
        val date: String,
        val duration: Int,
        val distance: Int,
        val calorie: Double
    )
}
