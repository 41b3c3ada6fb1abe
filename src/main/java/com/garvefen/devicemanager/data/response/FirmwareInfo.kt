/*
 * Firmware update details made Parcelable by hand so Android can pass them between components.
 * writeToParcel writes the fields in a fixed order, and createFromParcel must read them back in
 * that same order. CREATOR exposes the Creator as a static field.
 */
package com.garvefen.devicemanager.data.response

import android.os.Parcel
import android.os.Parcelable

data class FirmwareInfo (
    val has_upgrade: Int = 0,
    val version: String = "",
    val url: String = "",
    val size: String = "",
    var deviceAddress: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(has_upgrade)
        parcel.writeString(version)
        parcel.writeString(url)
        parcel.writeString(size)
        parcel.writeString(deviceAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FirmwareInfo> {
        // Reads the fields in the order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): FirmwareInfo {
            return FirmwareInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FirmwareInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup requires, rather
         * than as a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FirmwareInfo> = Creator()
    }
}
