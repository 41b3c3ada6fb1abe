/*
 * Carries a room's creator, capacity, timing, status and member list, along with a nested User
 * record for each member, so both can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order and types, because a
 * Parcel holds no field names. The member list is written as a count followed by each User's
 * fields inline, so User's field order is part of the room's layout too.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

class NewRoomBean(
    var creator_id: Int = 0,
    var creator_name: String = "",
    var id: String = "",
    var limit_num: Int = 0,
    var timeStamp: Double = 0.0,
    var start_time: Double = 0.0,
    var status: Int = 0,
    var type: Int = 0,
    var user_list: List<User> = ArrayList(),
    var number_of_joined: Int = 0,
    var is_private: Boolean = false,
    var distance: Int = 0,
    var avatar: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(creator_id)
        parcel.writeString(creator_name)
        parcel.writeString(id)
        parcel.writeInt(limit_num)
        parcel.writeDouble(timeStamp)
        parcel.writeDouble(start_time)
        parcel.writeInt(status)
        parcel.writeInt(type)
        // The count tells createFromParcel how many User records to read back, since nothing in
        // the Parcel marks where the list ends.
        parcel.writeInt(user_list.size)
        // Each User's 11 values are written directly after the count and before number_of_joined.
        user_list.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(number_of_joined)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0, and the reader treats
        // any nonzero int as true.
        parcel.writeInt(if (is_private) 1 else 0)
        parcel.writeInt(distance)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values back in writeToParcel's order; adding, removing or reordering a field on one
     * side without the other shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<NewRoomBean> {
        override fun createFromParcel(parcel: Parcel): NewRoomBean {
            return NewRoomBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<User>().apply {
                    // For example, with two members this reads 2 and then calls
                    // User.createFromParcel twice, each consuming 11 values.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(User.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewRoomBean?> {
            return arrayOfNulls(size)
        }
    }

    data class User(
        var nickname: String = "",
        var head_img_path: String = "",
        var mobi_id: Int = 0,
        var position: Int = 0,
        var real: Int = 0,
        var section: List<String> = ArrayList(),
        var value: Float = 0f,
        var duration: Float = 0f,
        var online: Boolean = false,
        var is_ready: Int = 0,
        var is_owner: Int = 0
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(nickname)
            parcel.writeString(head_img_path)
            parcel.writeInt(mobi_id)
            parcel.writeInt(position)
            parcel.writeInt(real)
            // writeStringList writes a length and then each string, which createStringArrayList
            // reads back as a new ArrayList.
            parcel.writeStringList(section)
            parcel.writeFloat(value)
            parcel.writeFloat(duration)
            // Stored as 1 or 0 and decoded by `!= 0` on read.
            parcel.writeInt(if (online) 1 else 0)
            parcel.writeInt(is_ready)
            parcel.writeInt(is_owner)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
