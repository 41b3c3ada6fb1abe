package com.jalmezo.sport.data.api.response

/**
 * 拉赛事room id
 */
data class EMCompetitionInfo(
    var competition_type : Int,
    val desc : String,
    val device_type : String,
    var ext : String = "",
    val group_id : String,
    val success : Boolean
)
