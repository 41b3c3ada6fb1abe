/*
 * Builds navigation directions from the conversations screen to a single conversation. Callers go
 * through the Companion singleton, which wraps a mobi id and a nickname in a
 * ConversationsConversation value. The navigation library then reads that value's action id and
 * argument bundle. Equality and hashing cover both fields, so two directions with the same id and
 * nickname compare equal.
 */
package com.garvefen.message.ui.conversations;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.garvefen.message.R;

public final class ConversationsFragmentDirections {

    public static final Companion Companion = new Companion();

    private ConversationsFragmentDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections conversationsConversation(int mobiId, String nickname) {
            return new ConversationsFragmentDirections.ConversationsConversation(mobiId, nickname);
        }
    }

    public static final class ConversationsConversation implements NavDirections {

        public final int mobiId;
        public final String nickname;

        @Override
        public String toString() {
            return new StringBuilder("ConversationsConversation(mobiId=").append(this.mobiId).append(", nickname=")
                    .append(this.nickname).append(")").toString();
        }

        @Override
        public int hashCode() {
            int result = this.mobiId;
            String nickname = this.nickname;
            // Combines both fields in the usual way. For mobiId 5 and a null nickname, the hash is
            // 5 * 31 + 0 = 155.
            return result * 31 + (nickname != null ? nickname.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            // The same reference returns true at once. An object of another type, including null,
            // falls through to false.
            if (this != other) {
                if (other instanceof ConversationsFragmentDirections.ConversationsConversation) {
                    ConversationsFragmentDirections.ConversationsConversation directions =
                            (ConversationsFragmentDirections.ConversationsConversation) other;
                    // A null nickname equals only another null nickname. Otherwise String.equals
                    // compares the text.
                    if (this.mobiId == directions.mobiId && (this.nickname == null
                            ? directions.nickname == null
                            : this.nickname.equals(directions.nickname))) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int getActionId() {
            // The action id is the same for every instance, whatever its arguments.
            return R.id.conversations_conversation;
        }

        /**
         * The keys ConversationFragmentArgs reads.
         */
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("mobi_id", this.mobiId);
            result.putString("nickname", this.nickname);
            return result;
        }

        public ConversationsConversation(int mobiId, String nickname) {
            this.mobiId = mobiId;
            this.nickname = nickname;
        }

    }
}
