/*
 * Describes one selectable entry with a type, name, image id and checked flag, usable both as a
 * multi-type adapter item and as a Parcelable. Because itemType returns the mutable type field,
 * changing type changes which view type an adapter sees.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TopPopupItemBean(
    var type: Int = 0,
    val name: String,
    val imageId: Int,
    var checked: Boolean = false,
) : MultiItemEntity,Parcelable{
    override val itemType: Int get() = type

    companion object {

        /**
         * These are the values the type field is meant to hold.
         */
        const val ROWING_VIEW_MODE = 0x1
        const val VIDEO_VIEW_MODE = 0x2
        const val BIKE_VIEW_MODE = 0x3

        @JvmField
        val CREATOR: Parcelable.Creator<TopPopupItemBean> = Creator()
    }

    class Creator : Parcelable.Creator<TopPopupItemBean> {
        /**
         * Reads fields in the same order writeToParcel writes them; any nonzero int restores
         * checked as true.
         */
        override fun createFromParcel(source: Parcel): TopPopupItemBean = TopPopupItemBean(
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0
        )
        override fun newArray(size: Int): Array<TopPopupItemBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeString(name)
        writeInt(imageId)
        // The Boolean is written as 1 or 0 to match the int read back in createFromParcel.
        writeInt((if (checked) 1 else 0))
    }
}
