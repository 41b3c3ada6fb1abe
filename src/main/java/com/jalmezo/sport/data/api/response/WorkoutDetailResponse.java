/*
 * Full record of one workout: name, introduction, completion count, bar count, duration, level,
 * stored flag, a list of OptionTypeBean content items, and author data (user_id, nickname, avatar,
 * create_time) plus training_id. It is Parcelable, so it can travel between Android components.
 * The content list is flattened into the parcel as a count followed by each item, and Creator
 * reads it back the same way. training_id is the only field that can change after construction.
 */
package com.jalmezo.sport.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmezo.sport.data.api.request.OptionTypeBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutDetailResponse implements Parcelable {
    /**
     * The Parcelable mechanism finds this field by the name CREATOR.
     */
    public static final Parcelable.Creator<WorkoutDetailResponse> CREATOR = new Creator();
    private final String avatar;
    private final int completers;
    private final List<OptionTypeBean> content;
    private final String create_time;
    private final int duration;
    private final String introduction;
    private final int level;
    private final String name;
    private final String nickname;
    private final String num_of_bars;
    private int training_id;
    private final String user_id;
    private final boolean is_store;

    public static final class Creator implements Parcelable.Creator<WorkoutDetailResponse> {
        /**
         * Mirrors writeToParcel step by step: seven scalar fields, then the content list, then
         * four strings and training_id. The first seven reads go into locals so the list can be
         * read in the middle before the constructor is called.
         */
        public WorkoutDetailResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String name = parcel.readString();
            String introduction = parcel.readString();
            int completers = parcel.readInt();
            String numOfBars = parcel.readString();
            int duration = parcel.readInt();
            int level = parcel.readInt();
            boolean isStore = parcel.readInt() != 0;
            // The size prefix written by writeToParcel. A count of 0 yields an empty list. A
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            int count = parcel.readInt();
            ArrayList<OptionTypeBean> content = new ArrayList<>(count);
            // Each pass lets OptionTypeBean consume exactly one item's bytes, leaving the parcel
            // positioned at the next item or at user_id after the last one.
            while (count != 0) {
                content.add(OptionTypeBean.CREATOR.createFromParcel(parcel));
                count--;
            }
            // The trailing reads are evaluated left to right, which matches the write order
            // user_id, nickname, avatar, create_time, training_id.
            return new WorkoutDetailResponse(name, introduction, completers, numOfBars, duration, level, isStore, content, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public WorkoutDetailResponse[] newArray(int size) {
            return new WorkoutDetailResponse[size];
        }
    }

    /**
     * Every reference parameter except none is checked: all strings and content must be non-null,
     * or construction throws.
     */
    public WorkoutDetailResponse(String name, String introduction, int completers, String num_of_bars, int duration, int level, boolean is_store, List<OptionTypeBean> content, String user_id, String nickname, String avatar, String create_time, int training_id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(introduction, "introduction");
        Intrinsics.checkNotNullParameter(num_of_bars, "num_of_bars");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(create_time, "create_time");
        this.name = name;
        this.introduction = introduction;
        this.completers = completers;
        this.num_of_bars = num_of_bars;
        this.duration = duration;
        this.level = level;
        this.is_store = is_store;
        this.content = content;
        this.user_id = user_id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.create_time = create_time;
        this.training_id = training_id;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getCompleters() {
        return this.completers;
    }

    public final List<OptionTypeBean> getContent() {
        return this.content;
    }

    public final String getCreate_time() {
        return this.create_time;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getIntroduction() {
        return this.introduction;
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

    public final String getNum_of_bars() {
        return this.num_of_bars;
    }

    public final int getTraining_id() {
        return this.training_id;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final boolean is_store() {
        return this.is_store;
    }

    /**
     * The only setter, so training_id can be reassigned after the other fields are fixed.
     */
    public final void setTraining_id(int training_id) {
        this.training_id = training_id;
    }

    /**
     * Debug text built from labelled fields; num_of_bars is not part of it.
     */
    public String toString() {
        return "name=" + this.name + "  introduction=" + this.introduction + " completers=" + this.completers + " duration=" + this.duration + " level=" + this.level + " is_store=" + this.is_store + " content=" + this.content + " userid=" + this.user_id + "  nickname=" + this.nickname + " avatar=" + this.avatar + "  createTime=" + this.create_time + "  trainId=" + this.training_id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in Creator.createFromParcel; both must change
     * together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.introduction);
        parcel.writeInt(this.completers);
        parcel.writeString(this.num_of_bars);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.level);
        parcel.writeInt(this.is_store ? 1 : 0);
        List<OptionTypeBean> list = this.content;
        // The count goes first so the reader knows how many items to rebuild; the items are
        // written with flags 0.
        parcel.writeInt(list.size());
        for (OptionTypeBean bean : list) {
            bean.writeToParcel(parcel, 0);
        }
        parcel.writeString(this.user_id);
        parcel.writeString(this.nickname);
        parcel.writeString(this.avatar);
        parcel.writeString(this.create_time);
        parcel.writeInt(this.training_id);
    }
}
