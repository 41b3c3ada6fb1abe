/*
 * Holds the record for one device (address, names, type, connection flags and time, protocol,
 * resistance settings, battery and identity strings) as a mutable object that Android can flatten
 * into a Parcel and rebuild. Reference fields are kept non-null: the full constructor and every
 * reference setter reject null, and the masked constructor substitutes defaults before that check
 * runs. writeToParcel emits the fields in one fixed order, and the nested Creator reads them back
 * in the same order. The device type's part is handed to MobiDeviceType's own writer and Creator,
 * so the two sequences must change together.
 */
package com.garvefen.database.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class MobiDeviceEntity implements Parcelable {
    /**
     * Android finds this static field by name when unparcelling; the nested Creator below is what
     * rebuilds an entity from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MobiDeviceEntity.Creator();

    private String address;
    /**
     * device name
     */
    private String name;

    /**
     * device alias, used to show to user
     */
    private String alias;

    /**
     * the device type and childtype
     */
    private MobiDeviceType deviceType;

    private boolean second;

    /**
     * device connection status
     */
    private boolean connectStatus;

    /**
     * the time device connect
     */
    private long connectTime;
    /**
     * The Device Support Bluetooth Protocol
     */
    private int bleProtocolVer;
    /**
     * Resistance max
     */
    private int resistanceMAX;
    /**
     * support tmall fitness
     */
    private boolean supportTmall;

    /**
     * the resistance Mode
     */
    private int resistanceMode;

    /**
     * Neither the constructor nor the setter applies a range check; the no-argument constructor
     * sets 0.
     */
    private int battery;


    /**
     * true : the box is not initialized
     */
    private boolean uninitializedBox;


    /**
     * the firmware version
     */
    private String firmwareVersion;
    /**
     * device serial number
     */
    private String serialNumber;
    /**
     * device model number
     */
    private String modelNumber;
    /**
     * This and deviceSerialNumber are kept apart from serialNumber; all three are written to the
     * Parcel as separate strings and default to an empty string.
     */
    private String machineType;
    private String deviceSerialNumber;

    public MobiDeviceEntity(String address, String name, String alias, MobiDeviceType deviceType, boolean second, boolean connectStatus, long connectTime, int bleProtocolVer, int resistanceMAX, boolean supportTmall, int resistanceMode, int battery, boolean uninitializedBox, String firmwareVersion, String serialNumber, String modelNumber, String machineType, String deviceSerialNumber) {
        // A null for any reference argument throws here before any field is assigned; the
        // primitive arguments accept any value, with no range check.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(modelNumber, "modelNumber");
        Intrinsics.checkNotNullParameter(machineType, "machineType");
        Intrinsics.checkNotNullParameter(deviceSerialNumber, "deviceSerialNumber");
        this.address = address;
        this.name = name;
        this.alias = alias;
        this.deviceType = deviceType;
        this.second = second;
        this.connectStatus = connectStatus;
        this.connectTime = connectTime;
        this.bleProtocolVer = bleProtocolVer;
        this.resistanceMAX = resistanceMAX;
        this.supportTmall = supportTmall;
        this.resistanceMode = resistanceMode;
        this.battery = battery;
        this.uninitializedBox = uninitializedBox;
        this.firmwareVersion = firmwareVersion;
        this.serialNumber = serialNumber;
        this.modelNumber = modelNumber;
        this.machineType = machineType;
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final int getBattery() {
        return this.battery;
    }

    public final int getBleProtocolVer() {
        return this.bleProtocolVer;
    }

    public final boolean getConnectStatus() {
        return this.connectStatus;
    }

    public final long getConnectTime() {
        return this.connectTime;
    }

    public final String getDeviceSerialNumber() {
        return this.deviceSerialNumber;
    }

    public final MobiDeviceType getDeviceType() {
        return this.deviceType;
    }

    public final String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public final String getMachineType() {
        return this.machineType;
    }

    public final String getModelNumber() {
        return this.modelNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final int getResistanceMAX() {
        return this.resistanceMAX;
    }

    public final int getResistanceMode() {
        return this.resistanceMode;
    }

    public final boolean getSecond() {
        return this.second;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final boolean getSupportTmall() {
        return this.supportTmall;
    }

    public final boolean getUninitializedBox() {
        return this.uninitializedBox;
    }

    public final void setAddress(String address) {
        // As in every reference setter, a null throws, so writeToParcel never writes a null string
        // and the Creator never hands a null to the constructor's checks.
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setAlias(String alias) {
        Intrinsics.checkNotNullParameter(alias, "<set-?>");
        this.alias = alias;
    }

    /**
     * Primitive setters store the value without any range check.
     */
    public final void setBattery(int battery) {
        this.battery = battery;
    }

    public final void setBleProtocolVer(int bleProtocolVer) {
        this.bleProtocolVer = bleProtocolVer;
    }

    public final void setConnectStatus(boolean connectStatus) {
        this.connectStatus = connectStatus;
    }

    public final void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }


    public final void setDeviceSerialNumber(String deviceSerialNumber) {
        Intrinsics.checkNotNullParameter(deviceSerialNumber, "<set-?>");
        this.deviceSerialNumber = deviceSerialNumber;
    }

    /**
     * Replaces the whole type object, and the type's names and image id come with it, since
     * MobiDeviceType derives them when it is constructed.
     */
    public final void setDeviceType(MobiDeviceType deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "<set-?>");
        this.deviceType = deviceType;
    }


    public final void setFirmwareVersion(String firmwareVersion) {
        Intrinsics.checkNotNullParameter(firmwareVersion, "<set-?>");
        this.firmwareVersion = firmwareVersion;
    }

    public final void setMachineType(String machineType) {
        Intrinsics.checkNotNullParameter(machineType, "<set-?>");
        this.machineType = machineType;
    }

    public final void setModelNumber(String modelNumber) {
        Intrinsics.checkNotNullParameter(modelNumber, "<set-?>");
        this.modelNumber = modelNumber;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setResistanceMAX(int resistanceMAX) {
        this.resistanceMAX = resistanceMAX;
    }


    public final void setResistanceMode(int resistanceMode) {
        this.resistanceMode = resistanceMode;
    }

    public final void setSecond(boolean second) {
        this.second = second;
    }

    public final void setSerialNumber(String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, "<set-?>");
        this.serialNumber = serialNumber;
    }

    public final void setSupportTmall(boolean supportTmall) {
        this.supportTmall = supportTmall;
    }

    public final void setUninitializedBox(boolean uninitializedBox) {
        this.uninitializedBox = uninitializedBox;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MobiDeviceEntity(String address, String name, String alias, MobiDeviceType deviceType, boolean second, boolean connectStatus, long connectTime, int bleProtocolVer, int resistanceMAX, boolean supportTmall, int resistanceMode, int battery, boolean uninitializedBox, String firmwareVersion, String serialNumber, String modelNumber, String machineType, String deviceSerialNumber, int mask, DefaultConstructorMarker marker) {
        // The marker argument is never read; it only gives this constructor a signature of its
        // own. Example: mask 2112 (64 + 2048) replaces connectTime with System.currentTimeMillis()
        // and battery with 0, and passes every other argument through, so any reference argument
        // left unmasked must still be non-null.
        this((mask & 1) != 0 ? "" : address, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : alias, (mask & 8) != 0 ? new MobiDeviceType(0, (byte) 99) : deviceType, (mask & 16) != 0 ? false : second, (mask & 32) != 0 ? false : connectStatus, (mask & 64) != 0 ? System.currentTimeMillis() : connectTime, (mask & 128) != 0 ? 1 : bleProtocolVer, (mask & 256) != 0 ? 24 : resistanceMAX, (mask & 512) != 0 ? false : supportTmall, (mask & 1024) != 0 ? 3 : resistanceMode, (mask & 2048) != 0 ? 0 : battery, (mask & 4096) != 0 ? false : uninitializedBox, (mask & 8192) != 0 ? "" : firmwareVersion, (mask & 16384) != 0 ? "" : serialNumber, (32768 & mask) != 0 ? "" : modelNumber, (65536 & mask) != 0 ? "" : machineType, (mask & 131072) != 0 ? "" : deviceSerialNumber);
    }

    public MobiDeviceEntity() {
        // 262143 has all 18 low bits set, one per parameter, so every argument is replaced by its
        // default and the nulls passed here never reach the null checks; connectTime becomes the
        // current time at construction.
        this(null, null, null, null, false, false, 0L, 0, 0, false, 0, 0, false, null, null, null, null, null, 262143, null);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order of writes below is the wire format, and createFromParcel reads the same
        // sequence; inserting, removing or reordering a field on one side only shifts every later
        // read.
        parcel.writeString(address);
        parcel.writeString(name);
        parcel.writeString(alias);
        // The type is written inline with no class name, as an int then a byte, so the reader must
        // call MobiDeviceType's Creator directly at this same position.
        deviceType.writeToParcel(parcel, 0);
        // Booleans travel as the ints 1 or 0 and are read back as true for any non-zero value.
        parcel.writeInt(second ? 1 : 0);
        parcel.writeInt(connectStatus ? 1 : 0);
        // connectTime is written with writeLong, so the reader must use readLong at this position,
        // not readInt, or every later field is misaligned.
        parcel.writeLong(connectTime);
        parcel.writeInt(this.bleProtocolVer);
        parcel.writeInt(this.resistanceMAX);
        parcel.writeInt(this.supportTmall ? 1 : 0);
        parcel.writeInt(this.resistanceMode);
        parcel.writeInt(this.battery);
        parcel.writeInt(this.uninitializedBox ? 1 : 0);
        parcel.writeString(this.firmwareVersion);
        parcel.writeString(this.serialNumber);
        parcel.writeString(this.modelNumber);
        parcel.writeString(this.machineType);
        parcel.writeString(this.deviceSerialNumber);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates constructor arguments left to right, so these inline reads consume
            // the Parcel in exactly the order writeToParcel wrote it; the constructor's null
            // checks then throw if a string reads back as null.
            Object entity = new MobiDeviceEntity(parcel.readString(), parcel.readString(), parcel.readString(), (MobiDeviceType) MobiDeviceType.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            return entity;
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns a typed MobiDeviceEntity array viewed as Object[], matching the raw Creator
            // interface.
            return (Object[]) new MobiDeviceEntity[i];
        }
    }
}
