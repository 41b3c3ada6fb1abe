package com.jalmezo.sport.data.api.response

// 随机用户信息列表
data class RandomUserIdResponse(
    val data: List<UserIdResponse>
)
