/*
 * Immutable chat message. Styling and redirect fields default to null, chatType defaults to
 * IMType.CHAT, and nickname defaults to an empty string.
 */
package com.garvefen.im.data

data class Message(
    val fromId: Int,
    val toId: String,
    val message: String,
    val time: String,
    val avatar: String,
    val contentColor: String? = null,
    val redirectionText: String? = null,
    val redirectionUrl: String? = null,
    val chatType: IMType = IMType.CHAT,
    val nickname: String? = ""
)
