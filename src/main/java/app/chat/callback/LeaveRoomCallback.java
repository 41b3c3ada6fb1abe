/*
 * Handles the result of leaving a group. On success it notifies the listener currently in
 * ChatRoomListenerHolder, if any, then logs; errors are only logged.
 */
package app.chat.callback;

import timber.log.Timber;

import android.util.Log;

import com.hyphenate.EMCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveRoomCallback implements EMCallBack {
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "p1");
        Log.e("onError: ", str);
    }

    public void onProgress(int i, String str) {
    }

    public void onSuccess() {
        ChatRoomListenerHolder.RoomLeaveListener roomLeaveListener = ChatRoomListenerHolder.listener;
        // With no listener set, a successful leave only produces the log line.
        if (roomLeaveListener != null) {
            roomLeaveListener.onLeave();
        }
        Timber.e("成功离开房间", new Object[0]);
    }
}
