package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

/**
 * 创建个人减重计划
 */

data class CreatePlanRequest(
    val weight:Double,//体重
    val height:Double,//身高
    val target_weight:Double? = null,//目标体重
    val month:Int? = null,//计划月数
    val calorie_per_day:Double,//日标卡路里
    val plan_type:Int//计划类型
):Request()
