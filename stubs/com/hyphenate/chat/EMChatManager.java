// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/** Messages and conversations of the phone in use (EMClient.getInstance()). */
public class EMChatManager {
    EMChatManager() {
    }

    /** Hands the message to the ChatServer; its status callback hears the outcome. */
    public void sendMessage(EMMessage message) {
        ChatServer.send(EMClient.getInstance(), message);
    }

    public void addMessageListener(EMMessageListener listener) {
        EMClient.getInstance().messageListeners.add(listener);
    }

    /** Conversations are held in memory, so there is nothing more to load. */
    public void loadAllConversations() {
    }

    public EMConversation getConversation(String id) {
        return EMClient.getInstance().conversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return EMClient.getInstance().conversation(id, type, createIfNotExists);
    }

    public List<EMConversation> getConversationsByType(EMConversation.EMConversationType type) throws HyphenateException {
        List<EMConversation> result = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().conversations.values()) {
            if (c.getType() == type) result.add(c);
        }
        return result;
    }
}
