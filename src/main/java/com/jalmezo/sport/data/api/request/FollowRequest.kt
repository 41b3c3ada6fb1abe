package com.jalmezo.sport.data.api.request

/**
 * 关注
 */
data class FollowRequest(
    val from_id: String,//关注者
    val type: Int,
    val to_id: String,//被关注人
    val mobile: String,//手机号
)
