/*
 * Pairs a daily calorie figure with its target for one plan.
 */
package com.jalmezo.sport.data.api.response

data class PlanDailyResponse(
    val calorie: Double,
    val target_calorie: Double,
    val pop_type: Int,
    val plan_id: Int
)
