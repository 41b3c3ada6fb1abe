/*
 * Serializable plan data: height, initial, current and target weight, month counts, days and daily
 * consumption; only plan_id may be null.
 */
package com.jalmezo.sport.data.api.response

import java.io.Serializable

data class AdjustPlanBean(
    val plan_id: Int? = null,
    val height: Int,
    val initWeight: Double,
    val currentWeight: Double,
    val targetWeight: Double,
    val month: Int,
    val finishMonth: Int,
    val days: Int,
    val dailyConsumption: Double
) : Serializable
