/*
 * An immutable holder for a coach's nickname, avatar and description. The constructor sets the
 * fields once and the getters read them back; being Serializable, it can travel as a serialized
 * extra.
 */
package com.jalmezo.sport.data.api.request;

import java.io.Serializable;

/**
 * A course's coach as the course details show it.
 */
public final class CoachesInfo implements Serializable {
    private final String nickname;
    private final String avatar;
    private final String description;

    public CoachesInfo(String nickname, String avatar, String description) {
        this.nickname = nickname;
        this.avatar = avatar;
        this.description = description;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getDescription() {
        return this.description;
    }
}
