/*
 * Mutable body carrying only a nickname, kept non-null by both the constructor and the setter
 * checks; the no-argument constructor starts it as an empty string.
 */
package com.garvefen.user.data.api.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    private String nickname;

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

    // Default-arguments constructor: each set bit in mask selects the default value.
    public Profile(String nickname, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 replaces the nickname with ""; with any other mask the given value passes
        // through, and a null then fails the check in the main constructor.
        this((mask & 1) != 0 ? "" : nickname);
    }

    public Profile() {
        this(null, 1, null);
    }
}
