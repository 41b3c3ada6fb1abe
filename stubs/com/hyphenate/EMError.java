// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see chat/ChatServer.java.
package com.hyphenate;

/** Error codes of the chat calls. */
public final class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int GROUP_INVALID_ID = 600;
    public static final int GROUP_NOT_JOINED = 602;
    public static final int GROUP_PERMISSION_DENIED = 603;

    private EMError() {
    }
}
