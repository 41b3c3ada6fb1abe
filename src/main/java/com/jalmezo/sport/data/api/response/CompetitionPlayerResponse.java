/*
 * Holds one competitor's row in a competition list, mixing fixed identity data (duration, section,
 * user_id, nickname, head_img_path) with mutable progress state (distances, speed, score, screen
 * position, animation flag) that callers update through setters. It is Parcelable, so a whole row
 * can pass between Android components: writeToParcel and Creator.createFromParcel must keep the
 * same 20-field order. As a MultiItemEntity it reports its type field as the list item type. A
 * no-argument constructor goes through the masked constructor to build a row where every field
 * takes its default.
 */
package com.jalmezo.sport.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionPlayerResponse implements Parcelable, MultiItemEntity {
    /**
     * Singleton holder; it declares no members besides its constructors.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CompetitionPlayerResponse> CREATOR = new Creator();
    /**
     * Candidate values for type; getItemType hands the raw type to the multi-item list adapter, so
     * 1 here and 0 for NORMAL are what it compares.
     */
    public static final int EMPTY = 1;
    public static final int NORMAL = 0;
    /**
     * The five final fields can only be set at construction; all other fields can change after
     * creation through setters.
     */
    private final int duration;
    private final String head_img_path;
    private String id;
    private float value;
    private final String nickname;
    private double score;
    private float totalDistance;
    private float startDistance;
    private float endDistance;
    private float nextDistance;
    private int endTime;
    private boolean playAnim;
    private int positionX;
    private int positionY;
    private int position;
    private double speed;
    private final String section;
    private int type;
    private final String user_id;
    private float lastValue;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Rebuilds rows written by writeToParcel; the two methods share one field order.
     */
    public static final class Creator implements Parcelable.Creator<CompetitionPlayerResponse> {
        public CompetitionPlayerResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads in constructor parameter order, which is also the write order. Moving any read
            // shifts every later field onto the wrong value. The boolean comes back from an int,
            // where any non-zero value means true.
            return new CompetitionPlayerResponse(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readDouble(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readDouble(), parcel.readFloat());
        }

        /**
         * Parcelable.Creator contract: an array of the requested size with every slot null.
         */
        public CompetitionPlayerResponse[] newArray(int size) {
            return new CompetitionPlayerResponse[size];
        }
    }

    /**
     * Only id is null-checked here. section, user_id, nickname and head_img_path may be null.
     */
    public CompetitionPlayerResponse(int duration, String section, String user_id, String nickname, String head_img_path, int type, int position, String id, double speed, float value, float totalDistance, float startDistance, float endDistance, float nextDistance, boolean playAnim, int endTime, int positionX, int positionY, double score, float lastValue) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.duration = duration;
        this.section = section;
        this.user_id = user_id;
        this.nickname = nickname;
        this.head_img_path = head_img_path;
        this.type = type;
        this.position = position;
        this.id = id;
        this.speed = speed;
        this.value = value;
        this.totalDistance = totalDistance;
        this.startDistance = startDistance;
        this.endDistance = endDistance;
        this.nextDistance = nextDistance;
        this.playAnim = playAnim;
        this.endTime = endTime;
        this.positionX = positionX;
        this.positionY = positionY;
        this.score = score;
        this.lastValue = lastValue;
    }

    public final void setId(String id) {
        // Rejects null, so id stays non-null after construction.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final float getEndDistance() {
        return this.endDistance;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final String getHead_img_path() {
        return this.head_img_path;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Same value as getType. Calling setType therefore also changes how the adapter sees this row.
     */
    public int getItemType() {
        return this.type;
    }

    public final float getLastValue() {
        return this.lastValue;
    }

    public final float getNextDistance() {
        return this.nextDistance;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final boolean getPlayAnim() {
        return this.playAnim;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getPositionX() {
        return this.positionX;
    }

    public final int getPositionY() {
        return this.positionY;
    }

    public final double getScore() {
        return this.score;
    }

    public final String getSection() {
        return this.section;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final float getStartDistance() {
        return this.startDistance;
    }

    public final float getTotalDistance() {
        return this.totalDistance;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setEndDistance(float endDistance) {
        this.endDistance = endDistance;
    }

    public final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public final void setLastValue(float lastValue) {
        this.lastValue = lastValue;
    }

    public final void setNextDistance(float nextDistance) {
        this.nextDistance = nextDistance;
    }

    public final void setPlayAnim(boolean playAnim) {
        this.playAnim = playAnim;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public final void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public final void setScore(double score) {
        this.score = score;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final void setStartDistance(float startDistance) {
        this.startDistance = startDistance;
    }

    public final void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CompetitionPlayerResponse(int duration, String section, String user_id, String nickname, String head_img_path, int type, int position, String id, double speed, float value, float totalDistance, float startDistance, float endDistance, float nextDistance, boolean playAnim, int endTime, int positionX, int positionY, double score, float lastValue, int mask, DefaultConstructorMarker marker) {
        // Bit n selects the nth argument, counting from 0. For example, mask 128 (bit 7) replaces
        // id with "", the only non-null string default, so the id check in the main constructor
        // still passes. The other strings default to null, numbers to 0 and playAnim to false.
        this((mask & 1) != 0 ? 0 : duration, (mask & 2) != 0 ? null : section, (mask & 4) != 0 ? null : user_id, (mask & 8) != 0 ? null : nickname, (mask & 16) != 0 ? null : head_img_path, (mask & 32) != 0 ? 0 : type, (mask & 64) != 0 ? 0 : position, (mask & 128) != 0 ? "" : id, (mask & 256) != 0 ? 0.0d : speed, (mask & 512) != 0 ? 0.0f : value, (mask & 1024) != 0 ? 0.0f : totalDistance, (mask & 2048) != 0 ? 0.0f : startDistance, (mask & 4096) != 0 ? 0.0f : endDistance, (mask & 8192) != 0 ? 0.0f : nextDistance, (mask & 16384) != 0 ? false : playAnim, (32768 & mask) != 0 ? 0 : endTime, (65536 & mask) != 0 ? 0 : positionX, (mask & 131072) != 0 ? 0 : positionY, (mask & 262144) != 0 ? 0.0d : score, (mask & 524288) != 0 ? 0.0f : lastValue);
    }

    public CompetitionPlayerResponse() {
        // 1048575 is 2^20 − 1, which sets all 20 mask bits. Every argument passed here is
        // therefore overridden by its default.
        this(0, (String) null, (String) null, (String) null, (String) null, 0, 0, (String) null, 0.0d, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0, 0, 0.0d, 0.0f, 1048575, (DefaultConstructorMarker) null);
    }

    /**
     * flags is not consulted; every field is written unconditionally.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.duration);
        parcel.writeString(this.section);
        parcel.writeString(this.user_id);
        parcel.writeString(this.nickname);
        parcel.writeString(this.head_img_path);
        parcel.writeInt(this.type);
        parcel.writeInt(this.position);
        parcel.writeString(this.id);
        parcel.writeDouble(this.speed);
        parcel.writeFloat(this.value);
        parcel.writeFloat(this.totalDistance);
        parcel.writeFloat(this.startDistance);
        parcel.writeFloat(this.endDistance);
        parcel.writeFloat(this.nextDistance);
        // Stored as an int, 1 or 0, because the read side decodes it with readInt() != 0.
        parcel.writeInt(this.playAnim ? 1 : 0);
        parcel.writeInt(this.endTime);
        parcel.writeInt(this.positionX);
        parcel.writeInt(this.positionY);
        parcel.writeDouble(this.score);
        parcel.writeFloat(this.lastValue);
    }
}
