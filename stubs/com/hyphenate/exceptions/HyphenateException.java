// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see chat/ChatServer.java.
package com.hyphenate.exceptions;

/** A failed chat call, with its EMError code. */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
