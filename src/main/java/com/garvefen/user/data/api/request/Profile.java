package com.garvefen.user.data.api.request;

import y0.j.b.m;
import y0.j.b.o;

public final class Profile {
    private String nickname;

    public Profile(String nickname) {
        o.e(nickname, "nickname");
        this.nickname = nickname;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        o.e(nickname, "<set-?>");
        this.nickname = nickname;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public Profile(String nickname, int mask, m marker) {
        this((mask & 1) != 0 ? "" : nickname);
    }

    /**
     * Mask 1 selects the default nickname, so the instance holds an empty string and the null
     * argument is never stored.
     */
    public Profile() {
        this(null, 1, null);
    }
}
