/*
 * Greets a newly followed user over the chat SDK and tags the conversation with that user's
 * profile. follow sends a fixed text message to the account "mobi_id_" plus the user id. It then
 * fetches the conversation by the message's conversation id and stores the id, nickname and avatar
 * in its ext field.
 */
package com.garvefen.im;

import com.garvefen.base.spi.IFriend;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import kotlin.jvm.internal.Intrinsics;

public final class FriendImpl implements IFriend {
    @Override
    public void follow(int userId, String nickname, String avatar) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        String extField;
        // For example, userId 42 addresses the account "mobi_id_42".
        EMMessage message = EMMessage.createTxtSendMessage("Hi，你好~希望以后能够多多交流，一起在健身之路上挥洒汗水！", "mobi_id_" + userId);
        EMChatManager chatManager = EMClient.getInstance().chatManager();
        chatManager.sendMessage(message);
        EMConversation conversation = chatManager.getConversation(message.conversationId());
        Intrinsics.checkNotNullExpressionValue(conversation, "conversation");
        // The conversation keeps the friend's data as "id::nickname::avatar".
        StringBuilder sb = new StringBuilder();
        sb.append(userId);
        String separator = "::";
        sb.append(separator);
        sb.append(nickname);
        sb.append(separator);
        sb.append(avatar);
        // For example, 42, "Tom" and "a.png" give "42::Tom::a.png".
        extField = sb.toString();
        conversation.setExtField(extField);
    }
}
