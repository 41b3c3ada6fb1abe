/*
 * Handles the result of an operation that yields an EMGroup. On success it asks the group manager
 * to leave the group whose id was given at construction, and LeaveRoomCallback receives that
 * result; on failure it only logs.
 */
package app.chat.callback;

import android.util.Log;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaveCallback implements EMValueCallBack<EMGroup> {
    public final String groupId;

    public GroupLeaveCallback(String str) {
        this.groupId = str;
    }

    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "p1");
        // The text and code are joined with no separator, e.g. "timeout" and 2 log as "timeout2".
        Log.e("onError", str + i);
    }

    public void onSuccess(EMGroup obj) {
        EMGroup group = obj;
        String str = this.groupId;
        // A null groupId throws here before any leave request is made.
        Intrinsics.checkNotNullParameter(str, "groupId");
        EMClient.getInstance().groupManager().asyncLeaveGroup(str, new LeaveRoomCallback());
    }
}
