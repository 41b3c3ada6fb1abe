/*
 * Data record for one conversation, pairing its latest Message with display details.
 */
package com.garvefen.im.data

data class Conversation(
    val mobiId: Int,
    val lastMessageTime: Long,
    val nickname: String,
    val lastMessage: Message,
    val avatar: String,
    val unread: String
)
