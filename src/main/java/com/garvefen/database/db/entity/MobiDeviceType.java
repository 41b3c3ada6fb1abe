/*
 * Describes a device's kind by a type index and a subtype index, and keeps three strings (type
 * name, subtype name, image id) that the main constructor looks up from those indices through
 * EnumDeviceKt. Only the two indices go into a Parcel. The Creator rebuilds the object through
 * that same constructor, so on the receiving side the strings are derived again from the indices
 * rather than copied.
 */
package com.garvefen.database.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvefen.database.db.EnumDeviceKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MobiDeviceType implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MobiDeviceType.Creator();

    /**
    device type name
     */
    private String deviceTypeName = "";

    /**
    device type index
    */
    private int deviceTypeIndex;

    /**
    device subtype index
    */
    private byte deviceSubtypeIndex;

    /**
    device subtype name
     */
    private String deviceSubtypeName = "";

    /**
     * device imageId
     */
    private String imageId = "";

    /**
     * The lookups run after both indices are assigned, and they overwrite the empty strings set by
     * the field initialisers.
     */
    public MobiDeviceType(int deviceTypeIndex, byte deviceSubtypeIndex) {
        this.deviceTypeIndex = deviceTypeIndex;
        this.deviceSubtypeIndex = deviceSubtypeIndex;
        this.deviceTypeName = EnumDeviceKt.getDeviceTypeName(deviceTypeIndex);
        this.deviceSubtypeName = EnumDeviceKt.getDeviceSubtypeName(this.deviceTypeIndex, this.deviceSubtypeIndex);
        this.imageId = EnumDeviceKt.getDeviceImageID(this.deviceTypeIndex, this.deviceSubtypeIndex);
    }
    public final byte getDeviceSubtypeIndex() {
        return this.deviceSubtypeIndex;
    }

    public final String getDeviceSubtypeName() {
        return this.deviceSubtypeName;
    }

    public final int getDeviceTypeIndex() {
        return this.deviceTypeIndex;
    }

    public final String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final void setDeviceSubtypeIndex(byte deviceSubtypeIndex) {
        this.deviceSubtypeIndex = deviceSubtypeIndex;
    }

    /**
     * Names and image id set through these setters are not parcelled, so a copy rebuilt by the
     * Creator carries the looked-up values instead.
     */
    public final void setDeviceSubtypeName(String deviceSubtypeName) {
        Intrinsics.checkNotNullParameter(deviceSubtypeName, "<set-?>");
        this.deviceSubtypeName = deviceSubtypeName;
    }

    /**
     * Changing an index leaves the stored names and image id as they were; only the constructor
     * derives them.
     */
    public final void setDeviceTypeIndex(int deviceTypeIndex) {
        this.deviceTypeIndex = deviceTypeIndex;
    }

    public final void setDeviceTypeName(String deviceTypeName) {
        Intrinsics.checkNotNullParameter(deviceTypeName, "<set-?>");
        this.deviceTypeName = deviceTypeName;
    }

    public final void setImageId(String imageId) {
        Intrinsics.checkNotNullParameter(imageId, "<set-?>");
        this.imageId = imageId;
    }


    // Bit 2 of mask selects the default subtype index 0.
    public MobiDeviceType(int deviceTypeIndex, byte deviceSubtypeIndex, int mask, DefaultConstructorMarker marker) {
        // Only the value-2 bit is tested, so deviceTypeIndex always passes through; for example,
        // mask 2 with (5, 7) builds type 5 with subtype 0.
        this(deviceTypeIndex, (mask & 2) != 0 ? (byte) 0 : deviceSubtypeIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.deviceTypeIndex);
        // The subtype is written as a single byte, so its range is -128 to 127; createFromParcel
        // must read an int and then a byte, in this order.
        parcel.writeByte(this.deviceSubtypeIndex);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new MobiDeviceType(parcel.readInt(), parcel.readByte());
        }

        @Override
        public final Object[] newArray(int i) {
            return new MobiDeviceType[i];
        }
    }
}
