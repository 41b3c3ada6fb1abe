/*
 * Wraps the Hyphenate chat manager for one-to-one chats and converts between Message and EMMessage
 * through the ExtKt helpers. Conversations are keyed by "mobi_id_" plus the peer's numeric id.
 * insertMessage stores the peer's id, nickname and avatar in the conversation's extField, and
 * getAllChatConversations reads them back from there. MobiIM.init must set mobiId first, because
 * it decides which side is the peer.
 */
package com.garvefen.im

import com.garvefen.im.data.Message
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.exceptions.HyphenateException

object MobiChatManager {

    /**
     * This is resolved lazily, so the SDK is asked for its chat manager only on first use.
     */
    private val chatManager: EMChatManager by lazy { EMClient.getInstance().chatManager() }

    fun sendMessage(message: Message) = chatManager.sendMessage(message.toEMMessage())

    fun insertMessage(message: Message) {
        // The peer is whichever side is not the current user. With current user 7, a message from
        // 12 to 7 is filed under "mobi_id_12", and any other message is filed under its toId.
        val targetId = if (MobiIM.mobiId.toString() == message.toId) {
            message.fromId
        } else {
            message.toId
        }
        // Passing true creates the conversation if it does not exist yet.
        val conversation = EMClient.getInstance().chatManager().getConversation("mobi_id_${targetId}", EMConversation.EMConversationType.Chat, true)
        // This is overwritten on every insert, so the latest message's nickname and avatar win. A
        // "::" inside a nickname would shift the fields when they are split back.
        conversation.extField = "${targetId}::${message.nickname}::${message.avatar}"
        conversation.insertMessage(message.toEMMessage())
    }

    fun getMessages(targetId: Int): List<Message> {
        val conversation = chatManager.getConversation("mobi_id_${targetId}")
        return if (conversation != null) {
            // Loads up to 100 older messages from the database before the earliest one in memory,
            // then returns all in-memory messages, so repeated calls return a growing list. With
            // no message in memory, the start id is null.
            conversation.loadMoreMsgFromDB(conversation.allMessages?.firstOrNull()?.msgId, 100)
            conversation.allMessages.map {
                it.toMessage()
            }
        } else {
            listOf()
        }
    }

    @Throws(HyphenateException::class)
    fun getAllChatConversations(): List<com.garvefen.im.data.Conversation> {
        val conversations = EMClient.getInstance().chatManager().getConversationsByType(EMConversation.EMConversationType.Chat)
        return conversations.map {
            // extField holds "id::nickname::avatar"; otherwise read from the last message
            val (targetId, nickname, avatarUrl) = it.extField.split("::").run {
                val lastMessage = it.lastMessage
                Triple(
                    if (size > 2) this[0].toInt() else lastMessage.getIntAttribute("mobi_id", -1),
                    if (size > 2) this[1] else lastMessage.getStringAttribute("nickname"),
                    if (size > 2) this[2] else lastMessage.getStringAttribute("avatar")
                )
            }
            com.garvefen.im.data.Conversation(
                targetId,
                it.lastMessage.msgTime,
                nickname,
                it.lastMessage.toMessage(),
                avatarUrl,
                it.unreadMsgCount.toString()
            )
        }.sortedByDescending {
            // Sorting puts the newest conversation first, using the last message's epoch millis.
            it.lastMessageTime
        }
    }

    /**
     * Each call registers a new SDK listener, so adding the same MessageListener twice delivers
     * every event twice.
     */
    fun add(messageListener: MessageListener) {
        chatManager.addMessageListener(object : EMMessageListener {
            override fun onMessageReceived(p0: MutableList<EMMessage>?) {
                // The raw SDK list is passed first, then the converted list. A null list stays
                // null.
                messageListener.onPlayMessageReceived(p0)
                messageListener.onMessageReceived(p0?.map { it.toMessage() })
            }

            override fun onCmdMessageReceived(p0: MutableList<EMMessage>?) {
                messageListener.onPlayCmdMessageReceived(p0)
                messageListener.onCmdMessageReceived(p0?.map { it.toMessage() })
            }

            override fun onMessageRead(p0: MutableList<EMMessage>?) {
                messageListener.onMessageRead(p0?.map { it.toMessage() })
            }

            override fun onMessageDelivered(p0: MutableList<EMMessage>?) {
                messageListener.onMessageDelivered(p0?.map { it.toMessage() })
            }

            override fun onMessageRecalled(p0: MutableList<EMMessage>?) {
                messageListener.onMessageRecalled(p0?.map { it.toMessage() })
            }

            override fun onMessageChanged(p0: EMMessage?, p1: Any?) {
                messageListener.onMessageChanged(p0?.toMessage(), p1)
            }
        })
    }
}
