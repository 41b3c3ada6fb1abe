/*
 * Wraps a single user id, which the constructor requires to be non-null.
 */
package com.jalmezo.sport.data.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdResponse {
    private final String user_id;

    public UserIdResponse(String user_id) {
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        this.user_id = user_id;
    }

    public final String getUser_id() {
        return this.user_id;
    }
}
