package com.jalmezo.sport.data.api.request

import com.garvefen.net.bean.Request

/**
 * 计划打卡记录
 */
data class LossWeightRecordRequest(
    val plan_id:Int,
    var year_month:String,
    val page:Int,
    val num:Int,

): Request()
