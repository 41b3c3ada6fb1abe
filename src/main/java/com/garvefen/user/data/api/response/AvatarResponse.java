package com.garvefen.user.data.api.response;

import y0.j.b.o;

/**
 * Reply type of UserService.updateAvatar. The avatar value is required at construction.
 */
public final class AvatarResponse {
    private final String avatar;

    public AvatarResponse(String avatar) {
        o.e(avatar, "avatar");
        this.avatar = avatar;
    }

    public final String getAvatar() {
        return this.avatar;
    }
}
