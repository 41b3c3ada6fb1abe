/*
 * Immutable response holding the avatar string returned by UserService.updateAvatar; a null avatar
 * is rejected at construction.
 */
package com.garvefen.user.data.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarResponse {
    private final String avatar;

    public AvatarResponse(String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.avatar = avatar;
    }

    public final String getAvatar() {
        return this.avatar;
    }
}
