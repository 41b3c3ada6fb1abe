// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see chat/ChatServer.java.
package com.hyphenate;

/** Outcome of an asynchronous chat call. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
