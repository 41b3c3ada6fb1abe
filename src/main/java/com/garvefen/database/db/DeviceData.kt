/*
 * Holds a stored device's identity, type, connection details and battery, and passes it between
 * Android components as a Parcelable. Equality and hashing use only the address, so entries that
 * differ only in alias or battery still match.
 */
package com.garvefen.database.db

import android.os.Parcel
import android.os.Parcelable

data class DeviceData(
    val address: String,
    val name: String?,
    var alias: String,
    var deviceType: DeviceType,
    var deviceSubtype: DeviceSubType,
    var second: Boolean = true,
    var connectTime: Long,
    var bleProtocolVer: Int,
    val battery: Int
) : Parcelable {

    // Devices are identified by their address only; null compares against a null address.
    override fun equals(o: Any?): Boolean {
        if (o !is DeviceData? && o != null) {
            return false
        }
        return address == (o as DeviceData?)?.address
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + alias.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + deviceSubtype.hashCode()
        // Only the address feeds the returned hash, which keeps it consistent with equals.
        return address.hashCode()
    }

    override fun toString(): String {
        return "DeviceData(address=$address, name=$name, alias=$alias, deviceType=$deviceType, deviceSubtype=$deviceSubtype, second=$second, connectTime=$connectTime, bleProtocolVer=$bleProtocolVer, battery=$battery)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.address)
        parcel.writeString(this.name)
        parcel.writeString(this.alias)
        // Enums travel by constant name and are restored with valueOf, which throws on a name the
        // enum lacks.
        parcel.writeString(this.deviceType.name)
        parcel.writeString(this.deviceSubtype.name)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (this.second) 1 else 0)
        parcel.writeLong(this.connectTime)
        parcel.writeInt(this.bleProtocolVer)
        parcel.writeInt(this.battery)
    }

    class Creator : Parcelable.Creator<DeviceData> {
        override fun createFromParcel(parcel: Parcel): DeviceData {
            // Reads must follow writeToParcel's order exactly. Only name may be null; the other
            // strings are forced with !! and throw if absent.
            return DeviceData(
                address = parcel.readString()!!,
                name = parcel.readString(),
                alias = parcel.readString()!!,
                deviceType = DeviceType.valueOf(parcel.readString()!!),
                deviceSubtype = DeviceSubType.valueOf(parcel.readString()!!),
                second = parcel.readInt() != 0,
                connectTime = parcel.readLong(),
                bleProtocolVer = parcel.readInt(),
                battery =parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android parcel framework looks up
         * by that name.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
