/*
 * Holds one message record parsed from JSON by Gson, with each snake_case key mapped onto a
 * camelCase property through @SerializedName and unannotated properties matched by identical name.
 * Gson fills the fields by reflection rather than through the constructor, so a key absent from
 * the JSON leaves that property null even where Kotlin declares it non-null.
 */
package com.garvefen.message.data.response

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON value arrives; Gson turns a number such as 5 into the
 * Double 5.0 and an object into a map.
 */
data class MessageResponse(
    @SerializedName("add_time")
    val addTime: String,
    val content: String,
    @SerializedName("content_color")
    val contentColor: String,
    @SerializedName("create_time")
    val createTime: Any?,
    val delete: Any?,
    @SerializedName("delete_from")
    val deleteFrom: Int,
    @SerializedName("delete_to")
    val deleteTo: Int,
    @SerializedName("device_type")
    val deviceType: Any?,
    @SerializedName("from_id")
    val fromId: Int,
    val id: Int,
    @SerializedName("msg_type")
    val msgType: Int,
    @SerializedName("reciver_headimgpath")
    val reciverHeadimgpath: String,
    @SerializedName("reciver_nickname")
    val reciverNickname: String,
    @SerializedName("recivier_infostate")
    val recivierInfostate: Int,
    @SerializedName("recivier_wechatinfo")
    val recivierWechatinfo: String,
    val redirection: Any?,
    @SerializedName("redirection_data")
    val redirectionData: String,
    @SerializedName("redirection_text")
    val redirectionText: String,
    @SerializedName("redirection_url")
    val redirectionUrl: String,
    @SerializedName("sender_headimgpath")
    val senderHeadimgpath: String,
    @SerializedName("sender_infostate")
    val senderInfostate: Int,
    @SerializedName("sender_nickname")
    val senderNickname: String,
    @SerializedName("sender_wechatinfo")
    val senderWechatinfo: Any?,
    val state: Int,
    val title: String,
    @SerializedName("to_id")
    val toId: Int,
    val type: Any?,
    val version: Any?
)
