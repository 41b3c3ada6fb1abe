package com.garvefen.im

import androidx.lifecycle.ProcessLifecycleOwner
import com.garvefen.im.data.Message
import com.garvefen.im_interface.ImBus
import com.garvefen.im_interface.event.CUpdateEvent
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage

/**
 * The chat side of the lobby and the race. The other members' "match_sync" commands go on ImBus
 * as they came, where the room screen reads them. Every race "update" on ImBus, theirs and this
 * phone's own copy, also goes on as the CUpdateEvent that the race screen ranks.
 */
object MatchSync : MessageListener {
    private var started = false

    fun start() {
        if (started) return
        started = true
        ImBus.receive(ProcessLifecycleOwner.get(), EMMessage::class.java) {
            val body = it.body
            if (body is EMCmdMessageBody && body.action() == "match_sync" && it.getStringAttribute("cmd", null) == "update") {
                ImBus.send(CUpdateEvent(it.getIntAttribute("finish", 0).toFloat(), it.getIntAttribute("mobi_id", 0),
                    it.from, it.getIntAttribute("value", 0).toFloat()))
            }
        }
    }

    override fun onPlayCmdMessageReceived(list: List<EMMessage>?) {
        list?.filter { (it.body as? EMCmdMessageBody)?.action() == "match_sync" }?.forEach { ImBus.send(it) }
    }

    override fun onPlayMessageReceived(list: List<EMMessage>?) {}

    override fun onCmdMessageReceived(list: List<Message>?) {}

    override fun onMessageReceived(list: List<Message>?) {}

    override fun onMessageChanged(message: Message?, obj: Any?) {}

    override fun onMessageDelivered(list: List<Message>?) {}

    override fun onMessageRead(list: List<Message>?) {}

    override fun onMessageRecalled(list: List<Message>?) {}
}
