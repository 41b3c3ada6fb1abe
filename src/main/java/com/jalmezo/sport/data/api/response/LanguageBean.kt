/*
 * Describes one language choice, with a display name, language and country codes and a selected
 * flag, and parcels them in a fixed order.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class LanguageBean(var languageName: String,var language: String,var country : String,val selected : Boolean = false):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageName)
        parcel.writeString(language)
        parcel.writeString(country)
        // selected is written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if(selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageBean> {
        override fun createFromParcel(parcel: Parcel): LanguageBean {
            // Each string is read with !!, so a stored null throws on unparceling.
            return LanguageBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<LanguageBean?> {
            return arrayOfNulls(size)
        }
    }
}
