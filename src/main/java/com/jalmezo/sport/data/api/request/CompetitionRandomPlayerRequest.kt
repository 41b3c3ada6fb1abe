/*
 * Asks for random players of a competition type; num defaults to four.
 */
package com.jalmezo.sport.data.api.request

data class CompetitionRandomPlayerRequest(
    val competition_type:Int,//赛道编号
    val num:Int = 4,//随机选取人数
    val exclude: String
):DeviceTypeRequest()
