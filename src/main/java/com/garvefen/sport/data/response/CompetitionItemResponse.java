/*
 * Holds one competition item and moves it between Android components as a Parcelable. The main
 * constructor requires non-null create time, title, subtitle and section. Every other field is a
 * plain number or flag. writeToParcel writes the twelve fields in a fixed order, and the nested
 * Creator reads them back in that same order to rebuild the object. The no-argument constructor
 * goes through a mask constructor that swaps in a default for each flagged parameter.
 */
package com.garvefen.sport.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionItemResponse implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<CompetitionItemResponse> CREATOR = new CompetitionItemResponse.Creator();

    /**
     * Only the three strings and the list are null-checked, and a null fails at once. Number
     * ranges are not checked.
     */
    public CompetitionItemResponse(String createTime, String title, String subtitle, int deviceType,
                                   int intensity, int distance, List<String> section, double achievement,
                                   int id, int type, int rank, boolean isPrivate) {
        Intrinsics.checkNotNullParameter(createTime, "create_time");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(section, "section");
        this.create_time = createTime;
        this.title = title;
        this.subtitle = subtitle;
        this.device_type = deviceType;
        this.intensity = intensity;
        this.distance = distance;
        this.section = section;
        this.achievement = achievement;
        this.id = id;
        this.type = type;
        this.rank = rank;
        this.is_private = isPrivate;
    }

    public final String getCreate_time() {
        return create_time;
    }

    private final String create_time;

    public final String getTitle() {
        return title;
    }

    /**
     * Rejects null, which keeps the non-null rule the constructor set for title.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    private String title;

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    private String subtitle;

    public final int getDevice_type() {
        return device_type;
    }

    private final int device_type;

    public final int getIntensity() {
        return intensity;
    }

    private final int intensity;

    public final int getDistance() {
        return distance;
    }

    private final int distance;

    public final List<String> getSection() {
        return section;
    }

    private final List<String> section;

    public final double getAchievement() {
        return achievement;
    }

    private final double achievement;

    public final int getId() {
        return id;
    }

    private final int id;

    public final int getType() {
        return type;
    }

    private final int type;

    public final int getRank() {
        return rank;
    }

    private final int rank;

    public final boolean is_private() {
        return is_private;
    }

    public final void set_private(boolean isPrivate) {
        is_private = isPrivate;
    }

    private boolean is_private;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.create_time);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.device_type);
        parcel.writeInt(this.intensity);
        parcel.writeInt(this.distance);
        parcel.writeStringList(this.section);
        parcel.writeDouble(this.achievement);
        parcel.writeInt(this.id);
        parcel.writeInt(this.type);
        parcel.writeInt(this.rank);
        // Parcel has no plain boolean write here, so true goes out as 1 and false as 0. The reader
        // turns any nonzero value back into true.
        parcel.writeInt(this.is_private ? 1 : 0);
    }

    public CompetitionItemResponse() {
        // Mask 4095 sets all twelve low bits, so every parameter is replaced: strings become "",
        // numbers 0, the list a new empty ArrayList and the flag false.
        this((String) null, (String) null, (String) null, 0, 0, 0, (List) null, 0.0D, 0, 0, 0, false, 4095, (DefaultConstructorMarker) null);
    }

    public CompetitionItemResponse(String createTime, String title, String subtitle, int deviceType,
                                   int intensity, int distance, List section, double achievement, int id,
                                   int type, int rank, boolean isPrivate, int mask, DefaultConstructorMarker markerMask) {
        // Bit n selects parameter n in order, from 1 for createTime up to 2048 for isPrivate. For
        // example, mask 6 (2 | 4) replaces only title and subtitle with "" and keeps the other
        // values as passed. The marker is ignored.
        this((mask & 1) != 0 ? "" : createTime,
                (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : subtitle,
                (mask & 8) != 0 ? 0 : deviceType, (mask & 16) != 0 ? 0 : intensity,
                (mask & 32) != 0 ? 0 : distance, (mask & 64) != 0 ? (List) (new ArrayList()) : section,
                (mask & 128) != 0 ? 0.0D : achievement, (mask & 256) != 0 ? 0 : id, (mask & 512) != 0 ? 0 : type,
                (mask & 1024) != 0 ? 0 : rank, (mask & 2048) != 0 ? false : isPrivate);
    }

    public static final class Creator implements Parcelable.Creator<CompetitionItemResponse> {
        @Override
        public final CompetitionItemResponse createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads are in exactly the order writeToParcel wrote. The final int is compared with
            // zero to recover the boolean.
            return new CompetitionItemResponse(in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readInt(), in.readInt(), in.createStringArrayList(),
                    in.readDouble(), in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public final CompetitionItemResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new CompetitionItemResponse[size];
        }
    }
}
