// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

/** A command between the apps (its action names it); not kept in conversations. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
