/*
 * Carries one training entry with an id, an ordering index, text fields and an image list, and
 * implements Parcelable so it can travel in an Intent or Bundle. createFromParcel and
 * writeToParcel must keep the same field order.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class TrainingBean(
        val id: Long,
        val number: Int,
        var index:Int,
        val training_type: String="",
        var title: String="",
        var subtitle: String="",
        var image_list:List<String>
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel; a restored copy starts at -1.
     */
    var indexInSortResponse = -1
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingBean> = Creator()
    }

    class Creator : Parcelable.Creator<TrainingBean> {
        /**
         * Reads in write order: a long, two ints, three strings, then the string list.
         */
        override fun createFromParcel(source: Parcel): TrainingBean = TrainingBean(
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!
        )
        override fun newArray(size: Int): Array<TrainingBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeLong(id)
        writeInt(number)
        writeInt(index)
        writeString(training_type)
        writeString(title)
        writeString(subtitle)
        writeStringList(image_list)


    }
}
