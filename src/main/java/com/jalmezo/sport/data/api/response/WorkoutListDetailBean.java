/*
 * One row of a workout list: author avatar and nickname, device type, duration, id, level, name
 * and bar count. The constructor requires avatar, name and nickname to be non-null. duration, name
 * and nickname can be changed later, and their setters reject null strings, so the three getters
 * for strings never return null. id, level, device_type, avatar and num_of_bars stay fixed.
 */
package com.jalmezo.sport.data.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutListDetailBean {
    private final String avatar;
    private final int device_type;
    private int duration;
    private final int id;
    private final int level;
    private String name;
    private String nickname;
    private final int num_of_bars;

    /**
     * A null avatar, name or nickname throws before any field is assigned.
     */
    public WorkoutListDetailBean(String avatar, int device_type, int duration, int id, int level, String name, String nickname, int num_of_bars) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.avatar = avatar;
        this.device_type = device_type;
        this.duration = duration;
        this.id = id;
        this.level = level;
        this.name = name;
        this.nickname = nickname;
        this.num_of_bars = num_of_bars;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getDevice_type() {
        return this.device_type;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getId() {
        return this.id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final int getNum_of_bars() {
        return this.num_of_bars;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setName(String name) {
        // Keeps name non-null, as the constructor required.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNickname(String nickname) {
        // Keeps nickname non-null, as the constructor required.
        Intrinsics.checkNotNullParameter(nickname, "<set-?>");
        this.nickname = nickname;
    }
}
