/*
 * Pairs a start-time string with an upload-data string and lets Android pass the pair between
 * components as a Parcelable. Both strings stay non-null through the constructor and setter
 * checks, and the Parcel holds them as two strings, startTime first.
 */
package com.garvefen.database.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class SportDataEntity implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SportDataEntity.Creator();

    private String startTime;
    private String uploadData;

    /**
     * A null for either argument throws before any field is set.
     */
    public SportDataEntity(String startTime, String uploadData) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(uploadData, "uploadData");
        this.startTime = startTime;
        this.uploadData = uploadData;
    }


    public final String getStartTime() {
        return this.startTime;
    }

    public final String getUploadData() {
        return this.uploadData;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setUploadData(String uploadData) {
        Intrinsics.checkNotNullParameter(uploadData, "<set-?>");
        this.uploadData = uploadData;
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public SportDataEntity(String startTime, String uploadData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : startTime, (mask & 2) != 0 ? "" : uploadData);
    }

    public SportDataEntity() {
        // Mask 3 sets both bits, so the nulls passed here are replaced with empty strings before
        // the primary constructor's checks run.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.startTime);
        parcel.writeString(this.uploadData);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The two reads happen left to right, matching the write order in writeToParcel; a
            // null string read back would throw in the constructor.
            return new SportDataEntity(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new SportDataEntity[i];
        }
    }
}
