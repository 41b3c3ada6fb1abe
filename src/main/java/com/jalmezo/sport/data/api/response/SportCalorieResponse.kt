package com.jalmezo.sport.data.api.response

/**
 * /ares/sport_calorie/: total calories, their fat equivalent in kg and the last weeks' calories.
 */
data class SportCalorieResponse(
    val total_calorie: Double,
    val fat: Double,
    val week: List<CalorieInfo>?
)
