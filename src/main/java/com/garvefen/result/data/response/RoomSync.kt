/*
 * Converts a room record and its nested user list to and from an Android Parcel.
 * RoomSync.writeToParcel writes its own fields, then a user count, then each User's fields inline
 * through User.writeToParcel. The Parcel constructors read everything back in exactly that order,
 * calling User.CREATOR once per counted entry. Because the stream carries no field names or type
 * tags, any change to one side must be mirrored on the other. Booleans travel as 1/0 ints, and
 * User also defines value equality and hashing that treat its floating-point fields consistently.
 */
package com.garvefen.result.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so an empty RoomSync() has zeroes, empty strings and an empty user
 * list. Non-null strings here let the Parcel constructor assert non-null on read.
 */
class RoomSync(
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
    /**
     * Reads fields positionally, mirroring writeToParcel below. The !! on readString only holds
     * because the writer always writes these non-null properties, so a stream from another writer
     * with a null string would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.let { parcel1 ->
            mutableListOf<User>().apply {
                // Count first, then each user written in place
                parcel1.readInt().also { size ->
                    for (i in 0 until size) {
                        // createFromParcel is called directly with no null marker because the
                        // writer emits no per-entry null flag. For example, a count of 2 means two
                        // consecutive 22-field User records follow, and then number_of_joined.
                        add(User.CREATOR.createFromParcel(parcel1))
                    }
                }
            }
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * This is a data class, but equals and hashCode are written out by hand below over the same 22
     * constructor properties. Any added property must be included in both methods and in both
     * Parcel paths.
     */
    data class User(
        var nickname: String = "",
        var head_img_path: String = "",
        var mobi_id: Int = 0,
        var position: Int = 0,
        var real: Int = 0,
        var section: List<String> = ArrayList(),
        var speed: Double = 0.0,
        var value: Float = 0f,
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
        var online: Boolean = false,
        var is_ready: Int = 0,
        var is_owner: Int = 0
    ) : Parcelable {
        // The order matches User.writeToParcel field for field. section is rebuilt as a new
        // ArrayList from the string list written by writeStringList.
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
            parcel.readInt()
        )

        // flags are ignored, and every field is written unconditionally, so each User record has a
        // fixed shape apart from the variable-length strings and section list.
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
            // The reader decodes this flag with != 0, so any non-zero int would read back as true.
            parcel.writeInt(if (playAnim) 1 else 0)
            parcel.writeInt(endTime)
            parcel.writeInt(positionX)
            parcel.writeInt(positionY)
            parcel.writeDouble(score)
            parcel.writeFloat(lastValue)
            parcel.writeFloat(duration)
            parcel.writeInt(if (online) 1 else 0)
            parcel.writeInt(is_ready)
            parcel.writeInt(is_owner)
        }

        // A value of 0 means no special contents such as file descriptors are declared.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
        // Parcelable lookup expects. RoomSync's constructor also calls it explicitly for each list
        // entry.
        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            /**
             * The slots start as null and are meant to be filled by the caller.
             */
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false

            if (nickname != other.nickname) return false
            if (head_img_path != other.head_img_path) return false
            if (mobi_id != other.mobi_id) return false
            if (position != other.position) return false
            if (real != other.real) return false
            if (section != other.section) return false
            // compareTo is used instead of == for Double and Float. Two NaN values therefore count
            // as equal, while 0.0 and -0.0 count as different. This matches the bit-based hashCode
            // of those types, so equal objects hash alike.
            if (speed.compareTo(other.speed) != 0) return false
            if (value.compareTo(other.value) != 0) return false
            if (totalDistance.compareTo(other.totalDistance) != 0) return false
            if (startDistance.compareTo(other.startDistance) != 0) return false
            if (endDistance.compareTo(other.endDistance) != 0) return false
            if (nextDistance.compareTo(other.nextDistance) != 0) return false
            if (playAnim != other.playAnim) return false
            if (endTime != other.endTime) return false
            if (positionX != other.positionX) return false
            if (positionY != other.positionY) return false
            if (score.compareTo(other.score) != 0) return false
            if (lastValue.compareTo(other.lastValue) != 0) return false
            if (duration.compareTo(other.duration) != 0) return false
            if (online != other.online) return false
            if (is_ready != other.is_ready) return false
            if (is_owner != other.is_owner) return false

            return true
        }

        // Uses the usual 31-multiplier fold over the same fields that equals checks. Int overflow
        // simply wraps around, which is harmless for hashing.
        override fun hashCode(): Int {
            var result = nickname.hashCode()
            result = 31 * result + head_img_path.hashCode()
            result = 31 * result + mobi_id
            result = 31 * result + position
            result = 31 * result + real
            result = 31 * result + section.hashCode()
            result = 31 * result + speed.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + totalDistance.hashCode()
            result = 31 * result + startDistance.hashCode()
            result = 31 * result + endDistance.hashCode()
            result = 31 * result + nextDistance.hashCode()
            // Booleans hash as 1 / 0
            result = 31 * result + (if (playAnim) 1 else 0)
            result = 31 * result + endTime
            result = 31 * result + positionX
            result = 31 * result + positionY
            result = 31 * result + score.hashCode()
            result = 31 * result + lastValue.hashCode()
            result = 31 * result + duration.hashCode()
            result = 31 * result + (if (online) 1 else 0)
            result = 31 * result + is_ready
            result = 31 * result + is_owner
            return result
        }
    }

    /**
     * This must stay in step with the Parcel constructor. The user list is written as its size
     * followed by each user's raw fields, with no per-entry Parcelable header.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(creator_id)
        parcel.writeString(creator_name)
        parcel.writeString(id)
        parcel.writeInt(limit_num)
        parcel.writeDouble(timeStamp)
        parcel.writeDouble(start_time)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeInt(user_list.size)
        for (user in user_list) {
            // The nested write passes 0 for flags rather than forwarding the caller's flags.
            // User.writeToParcel ignores them in any case.
            user.writeToParcel(parcel, 0)
        }
        parcel.writeInt(number_of_joined)
        // Encoded as 1/0 and read back in the constructor with != 0.
        parcel.writeInt(if (is_private) 1 else 0)
        parcel.writeInt(distance)
        parcel.writeString(avatar)
    }

    /**
     * No file descriptors are written, neither by the room nor by its inline users.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when it unmarshals a RoomSync, and it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<RoomSync> {
        override fun createFromParcel(parcel: Parcel): RoomSync {
            return RoomSync(parcel)
        }

        override fun newArray(size: Int): Array<RoomSync?> {
            return arrayOfNulls(size)
        }
    }
}
