/*
 * Plan detail result: a plan id, its steps and a success flag; nested StepDetail is Serializable
 * too, so the whole object can be serialized.
 */
package com.jalmezo.sport.data.api.response

import java.io.Serializable

//计划包 planId . 详情

data class PlanDetailResponse(
    val plan_id: Int,
    val step_details: List<StepDetail>,
    val success: Boolean
) : Serializable {
    data class StepDetail(
        val step_id: Int,
        val week: Int,
        val days_per_week: Int,
        val state: Int
    ):Serializable
}
