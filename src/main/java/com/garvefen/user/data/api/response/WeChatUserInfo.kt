/*
 * Holds WeChat profile fields as non-null types, unlike the nullable fields of WeChatInfo.
 */
package com.garvefen.user.data.api.response

data class WeChatUserInfo(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val headimgurl: String,
    val unionid: String
)
