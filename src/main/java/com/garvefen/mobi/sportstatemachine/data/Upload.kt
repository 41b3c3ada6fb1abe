/*
 * Upload is one workout summary that is sent as a Request and can be passed between Android
 * components as a Parcelable. Many constructor defaults read shared state from MotionData,
 * MobiDeviceInfo, MotionStateMachine, RequestBean and CalculateCurveData, so an instance built
 * with defaults captures whatever those hold at that moment. writeToParcel writes every field in
 * constructor order, and Creator.createFromParcel reads them back by position in that same order.
 * The two must always change together, or every later field will be read into the wrong slot.
 */
package com.garvefen.mobi.sportstatemachine.data

import android.os.Parcel
import android.os.Parcelable

import com.garvefen.base.ext.toJson
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.ResistanceConstant
import com.garvefen.mobi.motionData.CalculateCurveData
import com.garvefen.mobi.motionData.MotionData
import com.garvefen.mobi.motionData.MotionStateMachine
import com.garvefen.net.bean.Request
import com.garvefen.net.bean.RequestBean

import kotlin.math.roundToInt

/**
 * The normalization defaults use the earlier max_resistance and mean_resistance parameters. For
 * example, with resistanceMax 12, a max of 24 gives 24 / 12 = 2 by integer division, and a mean of
 * 18.0 gives 1.5, which roundToInt turns into 2. They are 0 when RequestBean.deviceType is 0 or
 * the source value is zero.
 */
data class Upload(
    val max_speed: Double = 0.0,
    val mean_speed: Double = 0.0,
    var start_time: String = "",
    var end_time: String = "",
    val oars: Int = 0,
    val max_frequency: Double = 0.0,
    val mean_frequency: Double = 0.0,
    val max_resistance: Int = 0,
    val mean_resistance: Double = 0.0,
    val max_incline: Int = 0,
    val mean_incline: Double = 0.0,
    var max_heartrate: Int = 0,
    var mean_heartrate: Double = 0.0,
    var distance: Double = MotionData.distance,
    var mobi_device_token: String = MobiDeviceInfo.DEVICE_TOKEN,
    var mode: Int = MotionStateMachine.sportMode.ordinal,
    var calorie: Double = MotionData.calories,
    var record_type: Int = 12,
    var box_name: String? = MobiDeviceInfo.currentMobiDeviceEntity?.name,
    val num_of_steps: Int = 0,
    val endurance: Double? = 0.0,
    val speed: Double? = 0.0,
    val skill: Double? = 0.0,
    val spurt: Double? = 0.0,
    val explosive: Double? = 0.0,
    var machine_type: Int? = MotionStateMachine.deviceType,
    var device_subtype: Int = MobiDeviceInfo.currentMobiDeviceEntity?.deviceType?.deviceSubtypeIndex?.toInt()
        ?: -1,
    var duration: Int = 0,
    // Integer division by the device's maximum resistance
    var max_resistance_normalization: Int = if (RequestBean.deviceType != 0 && max_resistance != 0) max_resistance / ResistanceConstant.resistanceMax else 0,
    var mean_resistance_normalization: Int = if (RequestBean.deviceType != 0 && mean_resistance != 0.0) (mean_resistance / ResistanceConstant.resistanceMax.toDouble()).roundToInt() else 0,
    var speed_csv: String = CalculateCurveData.speedCsv.toJson(),
    var frequency_csv: String = CalculateCurveData.frequencyCsv.toJson(),
    var resistance_csv: String = CalculateCurveData.resistanceCsv.toJson(),
    var heartrate_csv: String = CalculateCurveData.heartrateCsv.toJson()
) : Request(), Parcelable {

    // The field order here is the wire format, and Creator depends on it; flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(max_speed)
        parcel.writeDouble(mean_speed)
        // These strings are declared non-null, so Creator reads them back with !!.
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        parcel.writeInt(oars)
        parcel.writeDouble(max_frequency)
        parcel.writeDouble(mean_frequency)
        parcel.writeInt(max_resistance)
        parcel.writeDouble(mean_resistance)
        parcel.writeInt(max_incline)
        parcel.writeDouble(mean_incline)
        parcel.writeInt(max_heartrate)
        parcel.writeDouble(mean_heartrate)
        parcel.writeDouble(distance)
        parcel.writeString(mobi_device_token)
        parcel.writeInt(mode)
        parcel.writeDouble(calorie)
        parcel.writeInt(record_type)
        // box_name may be null; Parcel.writeString accepts null, and Creator reads this slot
        // without !!.
        parcel.writeString(box_name)
        parcel.writeInt(num_of_steps)
        // Each nullable value is written as an int flag: 0 alone for null, or 1 followed by the
        // value. This matches the flag check in Creator.
        if (endurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(endurance)
        }
        if (speed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(speed)
        }
        if (skill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(skill)
        }
        if (spurt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(spurt)
        }
        if (explosive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(explosive)
        }
        // machine_type is a mutable property, so Kotlin cannot smart-cast it; copying it into a
        // local val allows the non-null writeInt.
        val machineType = machine_type
        if (machineType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(machineType)
        }
        // From here on, every value is non-null and is written directly with no presence flag.
        parcel.writeInt(device_subtype)
        parcel.writeInt(duration)
        parcel.writeInt(max_resistance_normalization)
        parcel.writeInt(mean_resistance_normalization)
        // The curve fields hold the JSON text produced by toJson at construction, not the raw
        // curve data.
        parcel.writeString(speed_csv)
        parcel.writeString(frequency_csv)
        parcel.writeString(resistance_csv)
        parcel.writeString(heartrate_csv)
    }

    // Returning 0 declares that the parcel contents include no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Upload> {
        /**
         * Every constructor argument is passed by position, so no default expression runs here.
         * The restored object keeps the parceled values instead of re-reading current global
         * state, including the normalization fields.
         */
        override fun createFromParcel(parcel: Parcel): Upload {
            return Upload(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                // Nullable values are prefixed with a presence flag
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * This follows the Parcelable.Creator contract by returning an array of the requested size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<Upload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Upload> = Creator()
    }
}
