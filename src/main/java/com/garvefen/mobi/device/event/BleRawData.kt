/*
 * Wraps a BLE identifier string and a raw byte payload as a Parcelable value, and renders both as
 * text with the bytes in hex. Equality and hashing compare the array contents, not the array
 * reference.
 */
package com.garvefen.mobi.device.event

import android.os.Parcel
import android.os.Parcelable

data class BleRawData(
    val ble: String,
    var byte: ByteArray,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(ble)
            // createFromParcel reads these back in this same order, string then bytes, so the two
            // must change together.
            writeByteArray(byte)
        }
    }

    fun goString(): String {
        return StringBuilder().apply {
            // For ble "A" and bytes 0x0A, 0xFF this gives "A-byte:0a ff ", with a trailing space.
            append(ble).append("-byte:").appendBytes(byte, autoFixLength = true)
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleRawData

        if (ble != other.ble) return false
        // contentEquals keeps two instances with equal bytes in different arrays equal, matching
        // contentHashCode below.
        if (!byte.contentEquals(other.byte)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ble.hashCode()
        result = 31 * result + byte.contentHashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<BleRawData> {
        override fun createFromParcel(parcel: Parcel): BleRawData {
            return BleRawData(
                parcel.readString()!!,
                parcel.createByteArray()!!
            )
        }

        override fun newArray(size: Int): Array<BleRawData?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Appends the bytes as hex; with autoFixLength each byte takes two digits, so 0x0A gives "0a"
 * rather than "a".
 */
fun StringBuilder.appendBytes(bytes: ByteArray, autoFixLength: Boolean = false): StringBuilder {
    for (b in bytes) {
        // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints "ff" rather
        // than a sign-extended int.
        val hex = Integer.toHexString(b.toInt() and 0xFF)
        if (autoFixLength && hex.length == 1) append('0')
        append(hex).append(' ')
    }
    return this
}
