/*
 * Reports a game round's score, whether it was a new high, and its levels, and parcels these four
 * values in a fixed order.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * completeLevel defaults to 0 when omitted, but createFromParcel always passes the stored value.
 */
data class GameResult(val score:Int,val highest:Boolean,val currentLevel:Int,val completeLevel:Int = 0):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(score)
        // highest is stored as the int 1 or 0, and createFromParcel turns any non-zero value back
        // into true.
        parcel.writeInt(if (highest) 1 else 0)
        parcel.writeInt(currentLevel)
        parcel.writeInt(completeLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResult> {
        override fun createFromParcel(parcel: Parcel): GameResult {
            return GameResult(
                parcel.readInt(),
                parcel.readInt()!=0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameResult?> {
            return arrayOfNulls(size)
        }
    }
}
