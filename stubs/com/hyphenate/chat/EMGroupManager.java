// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

/** Group membership of the user signed in on the phone in use; the groups live on the ChatServer. */
public class EMGroupManager {
    EMGroupManager() {
    }

    /** Groups are held by the in-process ChatServer, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public void asyncJoinGroup(String groupId, EMCallBack callBack) {
        String me = EMClient.getInstance().getCurrentUser();
        int error = ChatServer.join(groupId, me);
        if (error != 0) callBack.onError(error, "Cannot join group " + groupId);
        else callBack.onSuccess();
    }

    /** The owner cannot leave; it hands the group over first. */
    public void asyncLeaveGroup(String groupId, EMCallBack callBack) {
        String me = EMClient.getInstance().getCurrentUser();
        int error = ChatServer.remove(groupId, me, me);
        if (error != 0) callBack.onError(error, "Cannot leave group " + groupId);
        else callBack.onSuccess();
    }

    /** Only the owner removes other members. */
    public void asyncRemoveUserFromGroup(String groupId, String username, EMCallBack callBack) {
        int error = ChatServer.remove(groupId, EMClient.getInstance().getCurrentUser(), username);
        if (error != 0) callBack.onError(error, "Cannot remove " + username + " from group " + groupId);
        else callBack.onSuccess();
    }

    /** Only the owner hands the group to another member. */
    public void asyncChangeOwner(String groupId, String newOwner, EMValueCallBack<EMGroup> callBack) {
        int error = ChatServer.changeOwner(groupId, EMClient.getInstance().getCurrentUser(), newOwner);
        if (error != 0) callBack.onError(error, "Cannot hand group " + groupId + " to " + newOwner);
        else callBack.onSuccess(ChatServer.group(groupId));
    }
}
