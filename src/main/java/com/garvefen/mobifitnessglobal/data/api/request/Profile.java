/*
 * Mutable holder of a nickname string that stays non-null: both the constructors and setNickname
 * enforce this.
 */
package com.garvefen.mobifitnessglobal.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    private String nickname;

    /**
     * Mask 1 makes the default-argument constructor discard the null passed here. The nickname
     * starts as an empty string, so the object can be created without any argument.
     */
    public Profile() {
        this(null, 1, null);
    }

    public Profile(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.nickname = nickname;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        Intrinsics.checkNotNullParameter(nickname, "<set-?>");
        this.nickname = nickname;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public Profile(String nickname, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : nickname);
    }
}
