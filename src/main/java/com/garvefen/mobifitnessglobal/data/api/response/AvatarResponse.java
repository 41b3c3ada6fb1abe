/*
 * Immutable response value carrying a non-null avatar string, which is checked once when the
 * object is built.
 */
package com.garvefen.mobifitnessglobal.data.api.response;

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
