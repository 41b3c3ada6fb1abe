/*
 * Calorie amount paired with a week label string.
 */
package com.jalmezo.sport.data.api.response

data class CalorieInfo(
    val calorie: Double,
    val week: String
)
