/*
 * Callback contract for chat message events. Each batch arrives as a list of the app's Message
 * type, except in the two play callbacks, which get raw EMMessage lists.
 */
package com.garvefen.im;

import com.garvefen.im.data.Message;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface MessageListener {
    void onCmdMessageReceived(List<Message> list);

    void onMessageChanged(Message message, Object obj);

    void onMessageDelivered(List<Message> list);

    void onMessageRead(List<Message> list);

    void onMessageRecalled(List<Message> list);

    void onMessageReceived(List<Message> list);

    void onPlayCmdMessageReceived(List<? extends EMMessage> list);

    void onPlayMessageReceived(List<? extends EMMessage> list);

    /**
     * Empty bodies for five of the eight callbacks that an implementation can delegate to.
     * onCmdMessageReceived and both play callbacks have none here, so implementers must write
     * those.
     */
    public final class DefaultImpls {
        public static void onMessageChanged(MessageListener messageListener, Message change, Object changeInfo) {
        }

        public static void onMessageDelivered(MessageListener messageListener, List<Message> message) {
        }

        public static void onMessageRead(MessageListener messageListener, List<Message> list) {
        }

        public static void onMessageRecalled(MessageListener messageListener, List<Message> messages) {
        }

        public static void onMessageReceived(MessageListener messageListener, List<Message> messages) {
        }
    }
}
