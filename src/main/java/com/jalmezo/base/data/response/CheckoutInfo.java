/*
 * Carries three strings, from, title and image, between Android components as a Parcelable.
 * writeToParcel writes them in the order from, title, image, and Creator reads them back in that
 * same order, so any change to one side must be matched on the other.
 */
package com.jalmezo.base.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.from);
        parcel.writeString(this.title);
        parcel.writeString(this.image);
    }

    public final String getFrom() {
        return this.from;
    }

    public CheckoutInfo(String str, String str2, String str3) {
        // All three values must be non-null, so a parcel holding a null string makes
        // createFromParcel throw here.
        Intrinsics.checkNotNullParameter(str, "from");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "image");
        this.from = str;
        this.title = str2;
        this.image = str3;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    private final String from;
    private final String image;
    private final String title;


    public CheckoutInfo(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 of i replace from, title and image with empty strings; for each set bit
        // the passed value is ignored.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public CheckoutInfo() {
        // Mask 7 sets all three bits, so every field starts as an empty string.
        this(null, null, null, 7, null);
    }

    /**
     * Android finds this static field by its name CREATOR when rebuilding instances from a parcel.
     */
    public static final Parcelable.Creator<CheckoutInfo> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<CheckoutInfo> {
        @Override
        public final CheckoutInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new CheckoutInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final CheckoutInfo[] newArray(int i) {
            return new CheckoutInfo[i];
        }
    }
}
