/*
 * Friend entry parsed by Gson, where @SerializedName maps snake_case JSON keys onto camelCase
 * fields; nickname needs no annotation because its key already matches.
 */
package com.garvefen.message.data.response

import com.google.gson.annotations.SerializedName

data class FriendResponse(
    @SerializedName("head_img_path")
    val headImgPath: String,
    @SerializedName("info_state")
    val infoState: Int,
    @SerializedName("mobi_id")
    val mobiId: Int,
    val nickname: String,
    @SerializedName("wechat_info")
    val wechatInfo: String
)
