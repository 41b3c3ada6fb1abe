package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

/**
 * 编辑个人减重计划
 */
data class EditPlanRequest(
    val plan_id:Int,//计划编号
    val target_weight:Double,//目标体重
    val month:Int? = null,//计划月数

    val calorie_per_day:Double? = null//日标卡路里
): Request()
