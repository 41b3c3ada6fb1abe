/*
 * Invitation request for one user and competition type, extending DeviceTypeRequest.
 */
package com.jalmezo.sport.data.api.request

data class CompetitionInvitePlayerRequest (
    val competition_type:Int, //赛道编号
    val user_id: String //用户id
):DeviceTypeRequest()
