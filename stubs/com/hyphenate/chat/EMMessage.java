// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One chat message: a body, extension attributes, sender, receiver (a user name or a group id)
 * and time. EMChatManager.sendMessage hands it to the ChatServer.
 */
public class EMMessage {
    /**
     * Only text and command messages exist in this stub, while the SDK's Type also has image,
     * voice, video, location and file kinds, among others.
     */
    public enum Type { TXT, CMD }

    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private String from;
    private String to;
    private String msgId;
    private long msgTime;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack statusCallback;

    EMMessage(Type type) {
        this.type = type;
        this.msgTime = System.currentTimeMillis();
        this.msgId = ChatServer.nextMessageId();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(to);
        return message;
    }

    /** The copy that a receiver gets. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type);
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.from = from;
        copy.to = to;
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    /** A group message belongs to the group; a person-to-person one to the other person. */
    public String conversationId() {
        if (chatType == ChatType.GroupChat || direct == Direct.SEND) return to;
        return from;
    }

    /**
     * Only text, int and boolean attributes can be set here, and only text and int ones read back,
     * while the SDK also takes long and JSON attributes and has a boolean getter.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) throw new HyphenateException(EMError.GENERAL_ERROR, "No text attribute " + key);
        return (String) value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof Integer)) throw new HyphenateException(EMError.GENERAL_ERROR, "No number attribute " + key);
        return (Integer) value;
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + " " + attributes + "}";
    }
}
