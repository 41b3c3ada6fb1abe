// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

/** Settings of EMClient.init: the app's key on the chat service. */
public class EMOptions {
    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
