// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The text messages of one chat on this phone, oldest first, with the app's own extension text.
 * Everything is held in memory, so "loading from the database" finds it there.
 */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /** Puts a message in its place by time. */
    public boolean insertMessage(EMMessage message) {
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) at--;
        messages.add(at, message);
        return true;
    }

    void appendMessage(EMMessage message) {
        messages.add(message);
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Up to size messages before the one with startMsgId (before the newest end when it is null). */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int size) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) end = i;
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - size), end));
    }

    /** Nothing marks messages read here, so every received one counts. */
    public int getUnreadMsgCount() {
        int unread = 0;
        for (EMMessage m : messages) {
            if (m.direct() == EMMessage.Direct.RECEIVE) unread++;
        }
        return unread;
    }
}
