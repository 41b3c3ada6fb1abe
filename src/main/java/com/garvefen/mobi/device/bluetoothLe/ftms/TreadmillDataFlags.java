/*
 * Decodes a treadmill data notification in which a two-byte flags word selects which fixed-width
 * fields follow. convertBytesToFlags turns the flags into enum constants, with InstantaneousSpeed
 * first when bit 0 is clear and then each set bit's constants in ascending bit order.
 * convertBytesToData reads the fields in that order, scales them and stores them in each
 * constant's shared value, which the next parse overwrites.
 */
package com.garvefen.mobi.device.bluetoothLe.ftms;

import com.garvefen.mobi.device.tools.ByteArrayExtKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import kotlin.math.MathKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TreadmillDataFlags {
    /**
     * Arguments are flag bit, width in bytes, signedness and resolution; constants sharing a bit
     * are selected together and read in declaration order.
     */
    ExceedsAttMtuSize(0, 0, false, 0.0),
    InstantaneousSpeed(0, 2, false, 0.01),
    AverageSpeed(1, 2, false, 0.01),
    TotalDistance(2, 3, false, 1.0),
    Incline(3, 2, true, 0.1),
    RampAngle(3, 2, true, 0.1),
    PositiveElevationGain(4, 2, false, 0.1),
    NegativeElevationGain(4, 2, false, 0.1),
    InstantaneousPace(5, 1, false, 0.1),
    AveragePace(6, 1, false, 0.1),
    TotalEnergy(7, 2, false, 1.0),
    EnergyPerHour(7, 2, false, 1.0),
    EnergyPerMinute(7, 1, false, 1.0),
    HeartRate(8, 1, false, 1.0),
    MetabolicEquivalent(9, 1, false, 0.1),
    ElapsedTime(10, 2, false, 1.0),
    RemainingTime(11, 2, false, 1.0),
    ForceOnBelt(12, 2, true, 1.0),
    PowerOutput(12, 2, true, 1.0),
    Steps(13, 3, false, 1.0);

    private final int byteSize;
    private final int flagBitNumber;
    private final double resolution;
    private final boolean signed;
    /**
     * Starts at 0.0 and is only set by convertBytesToData; it belongs to the singleton constant,
     * not to one packet.
     */
    private double value;

    public static final Companion Companion = new Companion(null);

    public final int getByteSize() {
        return this.byteSize;
    }

    public final int getFlagBitNumber() {
        return this.flagBitNumber;
    }

    public final double getResolution() {
        return this.resolution;
    }

    public final boolean getSigned() {
        return this.signed;
    }

    public final double getValue() {
        return this.value;
    }

    public final void setValue(double value) {
        this.value = value;
    }

    private TreadmillDataFlags(int flagBitNumber, int byteSize, boolean signed, double resolution) {
        this.flagBitNumber = flagBitNumber;
        this.byteSize = byteSize;
        this.signed = signed;
        this.resolution = resolution;
    }

    public static final class Companion {
        private Companion() {
        }

        private static List<TreadmillDataFlags> getEnums(int flagBitNumber) {
            List<TreadmillDataFlags> arrayList = new ArrayList<>();
            for (TreadmillDataFlags treadmillDataFlags : TreadmillDataFlags.values()) {
                // InstantaneousSpeed is present on a clear bit 0 and is added by the caller.
                if (treadmillDataFlags.getFlagBitNumber() == flagBitNumber && treadmillDataFlags != TreadmillDataFlags.InstantaneousSpeed) {
                    arrayList.add(treadmillDataFlags);
                }
            }
            return arrayList;
        }

        private static List<TreadmillDataFlags> convertBytesToFlags(byte[] bytes) {
            List<TreadmillDataFlags> arrayList = new ArrayList<>();
            // Inputs shorter than two bytes make copyOfRange throw.
            BitSet bitSet = ByteArrayExtKt.toBitSet(ArraysKt.copyOfRange(bytes, 0, 2));
            if (!bitSet.get(0)) {
                arrayList.add(TreadmillDataFlags.InstantaneousSpeed);
            }
            // BitSet bits above the highest set one read as false, so scanning up to size() adds
            // nothing extra.
            int size = bitSet.size();
            for (int bit = 0; bit < size; bit++) {
                if (bitSet.get(bit)) {
                    // When bit 0 is set, getEnums(0) adds ExceedsAttMtuSize, a zero-width entry
                    // that reads no bytes and ends up with value 0.
                    arrayList.addAll(getEnums(bit));
                }
            }
            // Returns a read-only copy of the list.
            return CollectionsKt.toList(arrayList);
        }

        public static List<TreadmillDataFlags> convertBytesToData(byte[] bytes) {
            List<TreadmillDataFlags> flags = convertBytesToFlags(bytes);
            List<TreadmillDataFlags> result = new ArrayList<>();
            Timber.i("TreadmillDataFlags: " + flags, new Object[0]);
            // Fields begin right after the two flag bytes, and offset moves past each field that
            // is read.
            int offset = 2;
            for (TreadmillDataFlags treadmillDataFlags : flags) {
                int end = treadmillDataFlags.getByteSize() + offset;
                // A field that would run past the end of the packet is left out of the result.
                if (end <= bytes.length) {
                    byte[] field = ArraysKt.copyOfRange(bytes, offset, end);
                    // widen 24-bit fields to a little-endian int
                    if (treadmillDataFlags.getByteSize() == 3) {
                        // Only TotalDistance and Steps have width 3; their fourth byte is zero, so
                        // the value stays non-negative.
                        field = new byte[]{field[0], field[1], field[2], 0};
                    }
                    double raw;
                    if (field.length == 1) {
                        raw = treadmillDataFlags.getSigned() ? (int) ByteArrayExtKt.toByte(field) : ByteArrayExtKt.toUByte(field) & 0xff;
                    } else if (field.length == 2) {
                        // Signed fields such as Incline keep their sign: a signed short of -10
                        // times resolution 0.1 gives -1.0.
                        raw = treadmillDataFlags.getSigned() ? (int) ByteArrayExtKt.toShort(field) : ByteArrayExtKt.toUShort(field) & 0xffff;
                    } else if (field.length == 4) {
                        raw = treadmillDataFlags.getSigned() ? ByteArrayExtKt.toInt(field) : ByteArrayExtKt.toUInt(field);
                    } else {
                        raw = 0;
                    }
                    // Rounds to one decimal: InstantaneousSpeed raw 1234 times 0.01 is 12.34,
                    // times 10 is 123.4, rounded to 123, stored as 12.3.
                    treadmillDataFlags.setValue(MathKt.roundToInt(treadmillDataFlags.getResolution() * raw * 10) / 10.0);
                    result.add(treadmillDataFlags);
                    offset = end;
                }
            }
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
