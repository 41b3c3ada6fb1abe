/*
 * Carries a list of user entries between Android components through a Parcel. RobotResponse writes
 * the user count and then each User in turn. Its Parcel constructor reads the count back and
 * rebuilds that many users through User.CREATOR. Each User writes and reads its fields as a flat
 * sequence. So writeToParcel and the Parcel constructor must list the same fields in the same
 * order and with the same types, or every later field is read from the wrong bytes.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class RobotResponse (
    var user_list:MutableList<User> = mutableListOf()
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<User>().apply {
            // The count written by writeToParcel comes first; a count of 0 leaves the list empty
            // and the loop never runs.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each call consumes exactly one User's fields from the current parcel position,
                // so users come back in the order they were written.
                add(User.CREATOR.createFromParcel(parcel))
            }
        }
    )


    data class User (
        var nickname: String = "",
        var head_img_path: String = "",
        var mobi_id: Int = 0,
        var position: Int = 0,
        var real: Int = 0,//1真实人
        var section: MutableList<String> = mutableListOf(),
        var speed: Double = 0.0,
        var value: Float = 0f,//当前质点进度
        var totalDistance: Float = 0f,
        var startDistance: Float = 0f,
        var endDistance: Float = 0f,
        var nextDistance: Float = 0f,
        var playAnim: Boolean = false,
        var endTime: Int = 0,
        var positionX: Int = 0,
        var positionY: Int = 0,
        var score: Double = 0.0,
        var lastValue: Float = 0f,
        var duration: Float = 0f,
        var online: Boolean = false,//是否在线
        var IsReady: Int = 0,
        var layoutType: Int = 0,
        var isOwner: Int = 0,
        var is_invite: Boolean = false
    ) : Parcelable {


        // Reads fields in the exact order writeToParcel writes them; booleans come back from ints,
        // where any nonzero value is true.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readDouble(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
        )

        // Adding, removing or reordering a field here needs the same change in the Parcel
        // constructor.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nickname)
            parcel.writeString(head_img_path)
            parcel.writeInt(mobi_id)
            parcel.writeInt(position)
            parcel.writeInt(real)
            parcel.writeStringList(section)
            parcel.writeDouble(speed)
            parcel.writeFloat(value)
            parcel.writeFloat(totalDistance)
            parcel.writeFloat(startDistance)
            parcel.writeFloat(endDistance)
            parcel.writeFloat(nextDistance)
            parcel.writeInt(if (playAnim) 1 else 0)
            parcel.writeInt(endTime)
            parcel.writeInt(positionX)
            parcel.writeInt(positionY)
            parcel.writeDouble(score)
            parcel.writeFloat(lastValue)
            parcel.writeFloat(duration)
            parcel.writeInt(if (online) 1 else 0)
            parcel.writeInt(IsReady)
            parcel.writeInt(layoutType)
            parcel.writeInt(isOwner)
            parcel.writeInt(if (is_invite) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Android looks up a static field named CREATOR to rebuild parcels, which a companion
        // object called CREATOR provides.
        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user_list.size)
        // Users are written inline with no type or null markers, which is why the reading
        // constructor can call User.CREATOR directly after the count.
        user_list.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RobotResponse> {
        override fun createFromParcel(parcel: Parcel): RobotResponse {
            return RobotResponse(parcel)
        }

        override fun newArray(size: Int): Array<RobotResponse?> {
            return arrayOfNulls(size)
        }
    }


}
