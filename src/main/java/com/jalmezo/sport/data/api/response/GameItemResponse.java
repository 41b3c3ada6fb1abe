/*
 * Describes one game chapter entry: chapter id, level, credit, lock state, maximum score and the
 * user's rank. It is Parcelable, so it can travel in a Bundle or Intent. writeToParcel and Creator
 * use the same field order, and that order differs from the field declaration order. Only
 * game_chapter_id and level are mutable.
 */
package com.jalmezo.sport.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GameItemResponse implements Parcelable {
    /**
     * The Parcelable mechanism finds this field by the name CREATOR.
     */
    public static final Parcelable.Creator<GameItemResponse> CREATOR = new Creator();
    private int game_chapter_id;
    private final int credit;
    private int level;
    private final boolean is_lock;
    private final int max_score;
    private final int user_rank;

    public static final class Creator implements Parcelable.Creator<GameItemResponse> {
        public GameItemResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads in this order: game_chapter_id, level, credit, is_lock, max_score, user_rank,
            // matching the constructor parameters and writeToParcel. A non-zero int means locked.
            return new GameItemResponse(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt());
        }

        public GameItemResponse[] newArray(int size) {
            return new GameItemResponse[size];
        }
    }

    /**
     * All parameters are primitives, so there is nothing to null-check.
     */
    public GameItemResponse(int game_chapter_id, int level, int credit, boolean is_lock, int max_score, int user_rank) {
        this.game_chapter_id = game_chapter_id;
        this.level = level;
        this.credit = credit;
        this.is_lock = is_lock;
        this.max_score = max_score;
        this.user_rank = user_rank;
    }

    public int describeContents() {
        return 0;
    }

    public final int getCredit() {
        return this.credit;
    }

    public final int getGame_chapter_id() {
        return this.game_chapter_id;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getMax_score() {
        return this.max_score;
    }

    public final int getUser_rank() {
        return this.user_rank;
    }

    public final boolean is_lock() {
        return this.is_lock;
    }

    public final void setGame_chapter_id(int game_chapter_id) {
        this.game_chapter_id = game_chapter_id;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.game_chapter_id);
        parcel.writeInt(this.level);
        parcel.writeInt(this.credit);
        // The boolean is written as 1 or 0 for the readInt() != 0 decode.
        parcel.writeInt(this.is_lock ? 1 : 0);
        parcel.writeInt(this.max_score);
        parcel.writeInt(this.user_rank);
    }
}
