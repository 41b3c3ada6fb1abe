/*
 * Holds one game entry, with its lock state, level, score, rank, best score and colour, so it can
 * pass between Android components as a Parcelable. writeToParcel flattens all sixteen fields in
 * declaration order, and the companion CREATOR reads them back in that same order, so the two
 * lists must always change together.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class GameItemBean(
    val create_time: String?,
    val credit: String,
    val device_type: Int,
    val game_id: Int,
    val game_type: Int,
    var id: Int,
    var is_lock: Int,
    val level: Int,
    val mobi_id: Int,
    var name: String,
    val score: Int,
    val rank : Int,
    val state: Int,
    var gameLevel: Int,
    var highestScore: String?,
    var color:String?
) : Parcelable {

    /**
     * The order here is the wire format. Each write pairs with the read at the same position in
     * createFromParcel, so adding or moving a field without mirroring it shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(credit)
        parcel.writeInt(device_type)
        parcel.writeInt(game_id)
        parcel.writeInt(game_type)
        parcel.writeInt(id)
        parcel.writeInt(is_lock)
        parcel.writeInt(level)
        parcel.writeInt(mobi_id)
        parcel.writeString(name)
        parcel.writeInt(score)
        parcel.writeInt(rank)
        parcel.writeInt(state)
        parcel.writeInt(gameLevel)
        parcel.writeString(highestScore)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameItemBean> {
        override fun createFromParcel(parcel: Parcel): GameItemBean {
            // credit and name are read with !!, so a parcel that holds null for either of them
            // throws a NullPointerException on unparceling.
            return GameItemBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
