// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This phone's chat client: init with the app key, login, the listeners and the conversations
 * kept on the phone. getInstance() answers the phone in use; one JVM can play several phones
 * (useDevice), each with its own login, listeners and conversations.
 */
public class EMClient {
    private static final Map<String, EMClient> phones = new LinkedHashMap<>();
    static EMClient current = useDevice("phone");
    private static final EMChatManager chatManager = new EMChatManager();
    private static final EMGroupManager groupManager = new EMGroupManager();

    private EMOptions options;
    String user;
    final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    final List<com.hyphenate.EMMessageListener> messageListeners = new ArrayList<>();
    final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public static EMClient getInstance() {
        return current;
    }

    /** Stand-in only: makes the named phone (a new one on first use) the one getInstance() answers. */
    public static synchronized EMClient useDevice(String name) {
        EMClient phone = phones.get(name);
        if (phone == null) {
            phone = new EMClient();
            phones.put(name, phone);
        }
        current = phone;
        return phone;
    }

    static synchronized List<EMClient> phonesOf(String user) {
        List<EMClient> result = new ArrayList<>();
        for (EMClient phone : phones.values()) {
            if (user.equals(phone.user)) result.add(phone);
        }
        return result;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public boolean isSdkInited() {
        return options != null;
    }

    /** Signs this phone in; a phone already signed in as the same user is signed out. */
    public void login(String username, String password, EMCallBack callBack) {
        if (options == null || options.getAppKey() == null || options.getAppKey().isEmpty()) {
            callBack.onError(EMError.GENERAL_ERROR, "The client is not initialised with an app key.");
            return;
        }
        if (!ChatServer.checkPassword(username, password)) {
            callBack.onError(EMError.USER_AUTHENTICATION_FAILED, "Wrong user name or password.");
            return;
        }
        for (EMClient other : phonesOf(username)) {
            other.user = null;
            for (EMConnectionListener l : new ArrayList<>(other.connectionListeners)) l.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        }
        user = username;
        for (EMConnectionListener l : new ArrayList<>(connectionListeners)) l.onConnected();
        callBack.onSuccess();
        ChatServer.deliverWaiting(this);
    }

    public String getCurrentUser() {
        return user;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    EMConversation conversation(String id, EMConversation.EMConversationType type, boolean create) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
