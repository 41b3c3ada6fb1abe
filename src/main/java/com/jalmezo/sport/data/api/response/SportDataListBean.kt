/*
 * Holds one exercise record's summary values and its CSV sample strings, and lets Android pass the
 * record between components through a Parcel. The secondary constructor reads the values back in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds each record through that
 * constructor. Any change to a field's type or position must be made in both methods, or every
 * later value is read from the wrong place.
 */
package com.jalmezo.sport.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class SportDataListBean(
    val calorie: Int,
    val distance: Int,
    val duration: Int,
    val end_time: String,
    val mean_resistance: Int,
    val mean_incline: Int,
    val mean_speed: Double,
    val mobi_id: Int,
    val mode: Int,
    val oars: Int,
    val record_type: Int,
    val role: Int,
    val start_time: String,
    val speed: Double,
    val skill: Double, //技巧
    val explosive: Double, // 爆发力
    val spurt: Double, //爆发式
    val endurance: Double, //耐力
    val max_speed: Double,

    val max_resistance: Double,
    val mean_heartrate: Double,
    val max_heartrate: Double,
    val max_frequency: Double,
    val mean_frequency: Double,
    val overlapping_mode: Int,
    val heartrate_csv: String,
    val resistance_csv: String,
    val speed_csv: String,
    val frequency_csv: String,
    val num_of_steps: Int,
    val machine_type: Int = 0,
) : Parcelable {
    /**
     * Reads 31 values by position, mirroring writeToParcel. Each readString()!! throws
     * NullPointerException if the parcel holds a null string at that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * This write order defines the parcel layout. machine_type is written and read last, so its
     * default of 0 only applies to direct construction, never to unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(calorie)
        parcel.writeInt(distance)
        parcel.writeInt(duration)
        parcel.writeString(end_time)
        parcel.writeInt(mean_resistance)
        parcel.writeInt(mean_incline)
        parcel.writeDouble(mean_speed)
        parcel.writeInt(mobi_id)
        parcel.writeInt(mode)
        parcel.writeInt(oars)
        parcel.writeInt(record_type)
        parcel.writeInt(role)
        parcel.writeString(start_time)
        parcel.writeDouble(speed)
        parcel.writeDouble(skill)
        parcel.writeDouble(explosive)
        parcel.writeDouble(spurt)
        parcel.writeDouble(endurance)
        parcel.writeDouble(max_speed)
        parcel.writeDouble(max_resistance)
        parcel.writeDouble(mean_heartrate)
        parcel.writeDouble(max_heartrate)
        parcel.writeDouble(max_frequency)
        parcel.writeDouble(mean_frequency)
        parcel.writeInt(overlapping_mode)
        parcel.writeString(heartrate_csv)
        parcel.writeString(resistance_csv)
        parcel.writeString(speed_csv)
        parcel.writeString(frequency_csv)
        parcel.writeInt(num_of_steps)
        parcel.writeInt(machine_type)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<SportDataListBean> {
        override fun createFromParcel(parcel: Parcel): SportDataListBean {
            return SportDataListBean(parcel)
        }

        /**
         * Returns an array of nulls; the caller fills in the slots.
         */
        override fun newArray(size: Int): Array<SportDataListBean?> {
            return arrayOfNulls(size)
        }
    }

}
