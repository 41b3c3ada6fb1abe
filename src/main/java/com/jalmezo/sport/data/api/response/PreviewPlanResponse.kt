package com.jalmezo.sport.data.api.response

//训练计划预览
data class PreviewPlanResponse(
    val month: Int,
    val days: Int,
    val calorie_per_day: Double
)
