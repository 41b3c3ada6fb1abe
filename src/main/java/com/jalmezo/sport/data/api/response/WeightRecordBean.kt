/*
 * Holds one weight value together with its date string.
 */
package com.jalmezo.sport.data.api.response

data class WeightRecordBean(
    val weight: Double,
    val date: String,
)
