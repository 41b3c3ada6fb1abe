package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

/**
 * 减重详情
 */
data class PlanDetailRequest (
    val plan_id:Int,//计划编号
):Request()
