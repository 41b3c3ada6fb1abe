// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

/** What a message carries. */
public abstract class EMMessageBody {
}
