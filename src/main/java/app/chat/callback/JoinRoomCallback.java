/*
 * Tells a group chat that a user has joined by sending a CMD message whose body action is
 * "match_sync". The message carries a "cmd" attribute of "join", the group id and the user as
 * JSON. onSuccess and onError build and send the same message, so it goes out whether or not the
 * preceding operation succeeded. SendMessageCallback receives the send result.
 */
package app.chat.callback;

import android.util.Log;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.result.data.response.RoomSync;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRoomCallback implements EMCallBack {
    public final String groupId;
    public final RoomSync.User user;

    public JoinRoomCallback(RoomSync.User user2, String str) {
        this.user = user2;
        this.groupId = str;
    }

    @Override // com.hyphenate.EMCallBack
    public void onError(int i, String str) {
        Log.e("onError: ", str + i);
        RoomSync.User user2 = this.user;
        String str2 = this.groupId;
        // Both stored fields must be non-null; otherwise these checks throw before anything is
        // built or sent.
        Intrinsics.checkNotNullParameter(user2, "user");
        Intrinsics.checkNotNullParameter(str2, "groupId");
        EMMessage createSendMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        Intrinsics.checkNotNullExpressionValue(createSendMessage, "cmdMsg");
        // With the GroupChat type, setTo with the group id addresses the whole group rather than
        // one user.
        createSendMessage.setChatType(EMMessage.ChatType.GroupChat);
        createSendMessage.setAttribute("cmd", "join");
        // The action string is the command receivers see; everything else travels as message
        // attributes.
        EMCmdMessageBody buildCmdMessage = new EMCmdMessageBody("match_sync");
        createSendMessage.setAttribute("groupID", str2);
        // The user goes out as a JSON string from ExtKt.toJson, so receivers have to parse it back
        // into a user.
        createSendMessage.setAttribute("info", ExtKt.toJson(user2));
        createSendMessage.setTo(str2);
        createSendMessage.addBody(buildCmdMessage);
        createSendMessage.setMessageStatusCallback(new SendMessageCallback());
        // sendMessage hands the message off and returns; the outcome arrives later at
        // SendMessageCallback, not here.
        EMClient.getInstance().chatManager().sendMessage(createSendMessage);
    }

    @Override // com.hyphenate.EMCallBack
    public void onProgress(int i, String str) {
    }

    @Override // com.hyphenate.EMCallBack
    public void onSuccess() {
        // Same steps as onError; any change to the message format has to be made in both methods.
        RoomSync.User user2 = this.user;
        String str = this.groupId;
        Intrinsics.checkNotNullParameter(user2, "user");
        Intrinsics.checkNotNullParameter(str, "groupId");
        EMMessage createSendMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        Intrinsics.checkNotNullExpressionValue(createSendMessage, "cmdMsg");
        createSendMessage.setChatType(EMMessage.ChatType.GroupChat);
        createSendMessage.setAttribute("cmd", "join");
        EMCmdMessageBody buildCmdMessage = new EMCmdMessageBody("match_sync");
        createSendMessage.setAttribute("groupID", str);
        createSendMessage.setAttribute("info", ExtKt.toJson(user2));
        createSendMessage.setTo(str);
        createSendMessage.addBody(buildCmdMessage);
        createSendMessage.setMessageStatusCallback(new SendMessageCallback());
        EMClient.getInstance().chatManager().sendMessage(createSendMessage);
    }
}
