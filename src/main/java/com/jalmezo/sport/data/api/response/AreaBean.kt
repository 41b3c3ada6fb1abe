/*
 * Area code and name with a selection flag, passed between Android components as a Parcelable
 * through the CREATOR field.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class AreaBean(
    var area: String,
    var areaName: String,
    val selected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(area)
            writeString(areaName)
            // The Boolean is written as an int, 1 for true and 0 for false; createFromParcel reads
            // any non-zero value back as true.
            writeInt(if (selected) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AreaBean> {
        override fun createFromParcel(parcel: Parcel): AreaBean {
            // Fields are read in the same order writeToParcel wrote them; a null string makes the
            // !! throw.
            return AreaBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AreaBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaBean> = Creator()
    }
}
