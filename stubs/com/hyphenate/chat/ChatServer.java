// Stand-in for the Hyphenate (Easemob) chat service and SDK (com.hyphenate), which no registry
// serves and which can't be had: a small working replacement with the members the app calls.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat service, in process. The app's server makes the accounts and the groups
 * (registerUser, createGroup: the service's REST API in the real world; stubs/localserver calls
 * them). Phones (EMClient) sign in, join and leave groups and send text and command messages; a
 * message reaches the listeners of every phone signed in as a receiver (the other members of a
 * group, or the one user named), with that phone in use while they run. A receiver signed in
 * nowhere gets it at its next sign-in. Every call answers at once, on the caller's thread.
 */
public final class ChatServer {
    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, EMGroup> groups = new HashMap<>();
    private static final Map<String, List<EMMessage>> waiting = new HashMap<>();
    private static long lastMessageId;

    private ChatServer() {
    }

    /** Makes (or resets) a chat account. */
    public static synchronized void registerUser(String name, String password) {
        accounts.put(name, password);
    }

    /** Makes (or replaces) a group whose first member is its owner. */
    public static synchronized void createGroup(String groupId, String owner) {
        groups.put(groupId, new EMGroup(groupId, owner));
    }

    static synchronized String nextMessageId() {
        return String.valueOf(++lastMessageId);
    }

    static synchronized boolean checkPassword(String name, String password) {
        return password != null && password.equals(accounts.get(name));
    }

    static synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    static synchronized int join(String groupId, String user) {
        EMGroup group = groups.get(groupId);
        if (user == null) return EMError.USER_NOT_LOGIN;
        if (group == null) return EMError.GROUP_INVALID_ID;
        group.members.add(user);
        return 0;
    }

    /** by removes user: a member leaving (by = user) or the owner removing someone else. */
    static synchronized int remove(String groupId, String by, String user) {
        EMGroup group = groups.get(groupId);
        if (by == null) return EMError.USER_NOT_LOGIN;
        if (group == null) return EMError.GROUP_INVALID_ID;
        if (!group.members.contains(user)) return EMError.GROUP_NOT_JOINED;
        if (user.equals(group.owner) || (!by.equals(user) && !by.equals(group.owner))) return EMError.GROUP_PERMISSION_DENIED;
        group.members.remove(user);
        return 0;
    }

    static synchronized int changeOwner(String groupId, String by, String newOwner) {
        EMGroup group = groups.get(groupId);
        if (by == null) return EMError.USER_NOT_LOGIN;
        if (group == null) return EMError.GROUP_INVALID_ID;
        if (!by.equals(group.owner)) return EMError.GROUP_PERMISSION_DENIED;
        if (!group.members.contains(newOwner)) return EMError.GROUP_NOT_JOINED;
        group.owner = newOwner;
        return 0;
    }

    /** The receivers of a message from its sender; error[0] gets an EMError code when there are none to have. */
    private static synchronized List<String> receivers(String sender, EMMessage message, int[] error) {
        List<String> result = new ArrayList<>();
        if (sender == null) {
            error[0] = EMError.USER_NOT_LOGIN;
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = groups.get(message.getTo());
            if (group == null) error[0] = EMError.GROUP_INVALID_ID;
            else if (!group.members.contains(sender)) error[0] = EMError.GROUP_NOT_JOINED;
            else for (String m : group.members) if (!m.equals(sender)) result.add(m);
        } else if (!accounts.containsKey(message.getTo())) {
            error[0] = EMError.USER_NOT_FOUND;
        } else {
            result.add(message.getTo());
        }
        return result;
    }

    static void send(EMClient phone, EMMessage message) {
        int[] error = {0};
        message.setFrom(phone.user);
        message.setDirection(EMMessage.Direct.SEND);
        List<String> receivers = receivers(phone.user, message, error);
        if (error[0] != 0) {
            if (message.statusCallback != null) message.statusCallback.onError(error[0], "Message not sent.");
            return;
        }
        keep(phone, message);
        for (String receiver : receivers) {
            List<EMClient> phones = EMClient.phonesOf(receiver);
            if (phones.isEmpty()) {
                synchronized (ChatServer.class) {
                    waiting.computeIfAbsent(receiver, k -> new ArrayList<>()).add(message.receivedCopy());
                }
            }
            for (EMClient to : phones) deliver(to, message.receivedCopy());
        }
        if (message.statusCallback != null) message.statusCallback.onSuccess();
    }

    static void deliverWaiting(EMClient phone) {
        List<EMMessage> messages;
        synchronized (ChatServer.class) {
            messages = waiting.remove(phone.user);
        }
        if (messages != null) for (EMMessage m : messages) deliver(phone, m);
    }

    /** Text messages stay in the phone's conversation; commands do not. */
    private static void keep(EMClient phone, EMMessage message) {
        if (message.getType() != EMMessage.Type.TXT) return;
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        phone.conversation(message.conversationId(), type, true).appendMessage(message);
    }

    private static void deliver(EMClient phone, EMMessage message) {
        keep(phone, message);
        List<EMMessage> list = Collections.singletonList(message);
        EMClient before = EMClient.current;
        EMClient.current = phone;
        try {
            for (EMMessageListener l : new ArrayList<>(phone.messageListeners)) {
                if (message.getType() == EMMessage.Type.CMD) l.onCmdMessageReceived(new ArrayList<>(list));
                else l.onMessageReceived(new ArrayList<>(list));
            }
        } finally {
            EMClient.current = before;
        }
    }
}
