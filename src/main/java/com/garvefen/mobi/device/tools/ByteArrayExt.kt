/*
 * Byte readers for device packets: multi-byte values read little-endian, flip reverses into a
 * copy, and the single-byte readers take the first byte.
 */
@file:JvmName("ByteArrayExtKt")

package com.garvefen.mobi.device.tools

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.BitSet

fun ByteArray.flip(): ByteArray {
    val reverse = this.clone()
    var count = 0
    for (it in this) {
        reverse[this.size - 1 - count] = it
        count++
    }
    return reverse
}

fun ByteArray.toBitSet(): BitSet = BitSet.valueOf(this)

fun ByteArray.toByte(): Byte = this[0]

/**
 * Needs at least four bytes, or ByteBuffer throws BufferUnderflowException; extra bytes are
 * ignored.
 */
fun ByteArray.toInt(): Int = ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).int

fun ByteArray.toShort(): Short = ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).short

/**
 * The first byte comes back unchanged, so values above 127 read negative.
 */
fun ByteArray.toUByte(): Byte = this[0]

/**
 * Same as toInt, so values at or above 2^31 read negative.
 */
fun ByteArray.toUInt(): Int = toInt()

fun ByteArray.toUShort(): Short = toShort()

// Reads the bytes as little-endian into a big-endian 4-byte buffer and combines them
fun ByteArray.unsignedBytesToInt(): Int {
    // More than four bytes would index below zero; [0x01, 0x02] gives 0x0201 = 513.
    val buffer = ByteArray(4)
    for (j in this.indices) {
        buffer[4 - j - 1] = this[j]
    }
    return (buffer[0].toInt() and 255 shl 24) or (buffer[1].toInt() and 255 shl 16) or
        (buffer[2].toInt() and 255 shl 8) or (buffer[3].toInt() and 255)
}
