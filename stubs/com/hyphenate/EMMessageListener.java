// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see chat/ChatServer.java.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Receives the messages that reach this phone: text ones and command ones apart. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
