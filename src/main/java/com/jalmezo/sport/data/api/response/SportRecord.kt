/*
 * Immutable holder pairing calorie and duration values, each as an average and a total.
 */
package com.jalmezo.sport.data.api.response

data class SportRecord(
    val average_calorie: Int,
    val average_duration: Int,
    val total_calorie: Int,
    val total_duration: Int
)
