/*
 * A training step's duration, calorie and state, plus its weeks, each with a list of Double day
 * values.
 */
package com.jalmezo.sport.data.api.response

/**
 * 训练计划step详情
 *
  */

data class PlanStepDetailResponse(
    val step_id: Int,
    val week: Int,
    val days_per_week: Int,
    val state: Int,
    val duration:Int,
    val calorie:Double,
    val week_details: List<WeekDetail>,
    val success: Boolean
) {
    /**
     * isSelected, isThisWeek and realIndex are mutable; realIndex has no default.
     */
    data class WeekDetail(
        val start_time: String,
        val days: Int,
        val state: Int,
        var isSelected: Boolean=false,
        var isThisWeek: Boolean=false,
        var realIndex:Int,
        val day_details: List<Double>
    )
}
