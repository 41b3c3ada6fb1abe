package com.garvefen.mobi.device.tools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.BitSet;

public final class ByteArrayExtKt {
    /**
     * Returns a reversed copy and leaves the input unchanged; an empty array gives an empty array.
     */
    public static final byte[] flip(byte[] $this$flip) throws CloneNotSupportedException {
        byte[] reverse = (byte[]) $this$flip.clone();
        int count = 0;
        for (byte it : $this$flip) {
            reverse[($this$flip.length - 1) - count] = it;
            count++;
        }
        return reverse;
    }

    public static final BitSet toBitSet(byte[] $this$toBitSet) {
        // BitSet.valueOf is little-endian: bit 0 is the lowest bit of byte 0.
        BitSet bitSet = BitSet.valueOf($this$toBitSet);
        return bitSet;
    }

    public static final byte toByte(byte[] $this$toByte) {
        return $this$toByte[0];
    }

    public static final int toInt(byte[] $this$toInt) {
        // Needs at least 4 bytes, otherwise getInt throws; any extra bytes are ignored.
        ByteBuffer order = ByteBuffer.wrap($this$toInt).order(ByteOrder.LITTLE_ENDIAN);
        return order.getInt();
    }

    public static final short toShort(byte[] $this$toShort) {
        // Needs at least 2 bytes, otherwise getShort throws.
        ByteBuffer order = ByteBuffer.wrap($this$toShort).order(ByteOrder.LITTLE_ENDIAN);
        return order.getShort();
    }

    /**
     * Returns the same signed byte as toByte; an empty array throws.
     */
    public static final byte toUByte(byte[] $this$toUByte) {
        return $this$toUByte[0];
    }

    public static final int toUInt(byte[] $this$toUInt) {
        return toInt($this$toUInt);
    }

    public static final short toUShort(byte[] $this$toUShort) {
        return toShort($this$toUShort);
    }

    // Reads the bytes as little-endian into a big-endian 4-byte buffer and combines them
    public static final int unsignedBytesToInt(byte[] $this$unsignedBytesToInt) {
        byte[] buffer = new byte[4];
        // More than 4 bytes makes dif negative and the copy below throws. Example: {0x01, 0x02}
        // gives 0x0201 = 513.
        int dif = 4 - $this$unsignedBytesToInt.length;
        for (int i = 0; i < dif; i++) {
            buffer[i] = 0;
        }
        for (int j = 0; j < $this$unsignedBytesToInt.length; j++) {
            buffer[(4 - j) - 1] = $this$unsignedBytesToInt[j];
        }
        return (((buffer[0] & 255) << 24) | ((buffer[1] & 255) << 16) | ((buffer[2] & 255) << 8)) | (buffer[3] & 255);
    }
}
