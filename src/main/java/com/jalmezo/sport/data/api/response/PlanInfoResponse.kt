package com.jalmezo.sport.data.api.response

/**
 * 计划信息
 *
 */

data class PlanInfoResponse(
    val image_list: List<String>,
    val num: Int,
    val success: Boolean
)
