/*
 * Pairs a non-null user id with an integer duration. Both are fixed at construction.
 */
package com.jalmezo.sport.data.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class UserScoreResponse {
    private final int duration;
    private final String user_id;

    public UserScoreResponse(String user_id, int duration) {
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        this.user_id = user_id;
        this.duration = duration;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getUser_id() {
        return this.user_id;
    }
}
