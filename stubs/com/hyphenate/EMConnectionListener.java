// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see chat/ChatServer.java.
package com.hyphenate;

/** Told when this phone's chat session starts and when it ends (code from EMError). */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int code);
}
