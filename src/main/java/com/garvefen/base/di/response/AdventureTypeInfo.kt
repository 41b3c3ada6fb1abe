/*
 * Carries an adventure's display and progress data between Android components by flattening it
 * into a Parcel and rebuilding it. The outer type writes its AdventureInfo, then the event, map
 * element and sub-river lists, each as a count followed by its elements, and finally TotalInfo.
 * Its CREATOR reads these back in exactly that order by calling the nested types' Parcel
 * constructors directly. Each nested type reads its fields in the order its writeToParcel writes
 * them. A Parcel stores no field names, so any mismatch shifts every later value.
 */
package com.garvefen.base.di.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Aggregate sent as one Parcelable. Its two single objects and three lists are serialized by the
 * writeToParcel and CREATOR at the end of this class, not by the framework.
 */
data class AdventureTypeInfo(
    val adventure_info: AdventureInfo,
    val event_info: List<EventInfo>,
    val map_element: List<MapElement>,
    val sub_river_info: List<SubRiverInfo>,
    val total_info: TotalInfo
) : Parcelable {
    /**
     * Header data for one adventure. currentPos is the only mutable field and defaults to 0 when
     * it is not supplied.
     */
    data class AdventureInfo(
        val background_color: String,
        val hexagon: String,
        val id: Int,
        val length: Int,
        val name: String,
        val relay_icon: String,
        val riverway_color: String,
        val riverway_done_color: String,
        val sidebar_color: String,
        var currentPos: Int = 0
    ) : Parcelable {
        /**
         * Rebuilds the object in the same order writeToParcel writes it: two strings, two ints,
         * five strings, then currentPos. Each !! throws NullPointerException if the stream holds a
         * null string at that position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(background_color)
            parcel.writeString(hexagon)
            parcel.writeInt(id)
            parcel.writeInt(length)
            parcel.writeString(name)
            parcel.writeString(relay_icon)
            parcel.writeString(riverway_color)
            parcel.writeString(riverway_done_color)
            parcel.writeString(sidebar_color)

            // currentPos is written last, so the Parcel constructor must read it as its tenth
            // argument. A new field has to be added at the same position in both places.
            parcel.writeInt(currentPos)
        }

        /**
         * 0 declares that the flattened form holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdventureInfo> =
                object : Parcelable.Creator<AdventureInfo> {
                    override fun createFromParcel(parcel: Parcel): AdventureInfo {
                        return AdventureInfo(parcel)
                    }

                    override fun newArray(size: Int): Array<AdventureInfo?> {
                        // Returns an array of nulls of the requested length for the caller to
                        // fill.
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class MapElement(
        val element_icon: String,
        val type: Int
    ) : Parcelable {
        /**
         * Reads the icon string and then the int type, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(element_icon)
            parcel.writeInt(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MapElement> =
                object : Parcelable.Creator<MapElement> {
                    override fun createFromParcel(parcel: Parcel): MapElement {
                        return MapElement(parcel)
                    }

                    override fun newArray(size: Int): Array<MapElement?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class TotalInfo(
        val distance: Int,
        val total_distance: Int,
        val speed: Int
    ) : Parcelable {
        /**
         * All three values are ints, so swapping the write order against this read order would
         * silently swap distance, total_distance and speed instead of failing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(distance)
            parcel.writeInt(total_distance)
            parcel.writeInt(speed)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TotalInfo> =
                object : Parcelable.Creator<TotalInfo> {
                    override fun createFromParcel(parcel: Parcel): TotalInfo {
                        return TotalInfo(parcel)
                    }

                    override fun newArray(size: Int): Array<TotalInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class SubRiverInfo(
        val distance: Int,
        val id: Int,
        val star_limit: Int,
        val star_level: Int
    ) : Parcelable {
        /**
         * The four ints are told apart only by position, so distance, id, star_limit and
         * star_level must stay in the same order as in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(distance)
            parcel.writeInt(id)
            parcel.writeInt(star_limit)
            parcel.writeInt(star_level)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubRiverInfo> =
                object : Parcelable.Creator<SubRiverInfo> {
                    override fun createFromParcel(parcel: Parcel): SubRiverInfo {
                        return SubRiverInfo(parcel)
                    }

                    override fun newArray(size: Int): Array<SubRiverInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class EventInfo(
        val event_description: String,
        val event_name: String,
        val event_icon: String,

        val challenge_success_icon: String,
        val challenge_fail_icon: String
    ) : Parcelable {
        /**
         * The five strings are likewise distinguished only by position, in the same order as
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(event_description)
            parcel.writeString(event_name)
            parcel.writeString(event_icon)
            parcel.writeString(challenge_success_icon)
            parcel.writeString(challenge_fail_icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EventInfo> =
                object : Parcelable.Creator<EventInfo> {
                    override fun createFromParcel(parcel: Parcel): EventInfo {
                        return EventInfo(parcel)
                    }

                    override fun newArray(size: Int): Array<EventInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Each list is written as its size followed by its elements, so the reader knows how many
     * elements to consume. Calling the nested writeToParcel directly stores no class name, so the
     * reader must know which type sits at each position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are passed as 0 to every nested write, so the outer flags value is not forwarded.
        adventure_info.writeToParcel(parcel, 0)
        parcel.writeInt(event_info.size)
        event_info.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(map_element.size)
        map_element.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(sub_river_info.size)
        sub_river_info.forEach { it.writeToParcel(parcel, 0) }
        total_info.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdventureTypeInfo> = object : Parcelable.Creator<AdventureTypeInfo> {
            override fun createFromParcel(parcel: Parcel): AdventureTypeInfo {
                // The first block is always AdventureInfo. It is read through its constructor
                // rather than its CREATOR, to match the direct write.
                val adventureInfo = AdventureInfo(parcel)

                val eventInfoSize = parcel.readInt()
                val eventInfoList = ArrayList<EventInfo>(eventInfoSize)
                // For a count of 0 the range 1..0 is empty and no elements are read. For 3 the
                // loop runs for 1, 2 and 3 and reads three EventInfo blocks. A negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                for (index in 1..eventInfoSize){
                    eventInfoList.add(EventInfo(parcel))
                }

                // The count for map elements follows directly after the last EventInfo block.
                val mapElementListSize = parcel.readInt()
                val mapElementList = ArrayList<MapElement>(mapElementListSize)
                for (index in 1..mapElementListSize){
                    mapElementList.add(MapElement(parcel))
                }

                // The sub-river count follows directly after the last map element.
                val subRiverInfoListSize = parcel.readInt()
                val subRiverInfoList = ArrayList<SubRiverInfo>(subRiverInfoListSize)
                for (index in 1..subRiverInfoListSize){
                   subRiverInfoList.add(SubRiverInfo(parcel))
                }

                // TotalInfo comes after the three lists, matching the final call in writeToParcel.
                val totalInfo = TotalInfo(parcel)
                return AdventureTypeInfo(adventureInfo, eventInfoList,mapElementList,subRiverInfoList,totalInfo)
            }

            // Used when the framework needs an array of this type; the slots start as null.
            override fun newArray(size: Int): Array<AdventureTypeInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
