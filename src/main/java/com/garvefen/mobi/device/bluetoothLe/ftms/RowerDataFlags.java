/*
 * Decodes a rower data notification whose first two bytes are a flags word telling which
 * fixed-width fields follow. convertBytesToFlags maps the flags to enum constants in declaration
 * order, and convertBytesToData reads each field in that order, scales it by the constant's
 * resolution and stores it in the constant's value. Those values live on the shared enum
 * singletons, so each parse overwrites what earlier callers got back.
 */
package com.garvefen.mobi.device.bluetoothLe.ftms;

import com.garvefen.mobi.device.tools.ByteArrayExtKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import kotlin.math.MathKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RowerDataFlags {
    /**
     * Arguments are flag bit, field width in bytes, signedness and resolution; this zero-width
     * entry is skipped by name when flags are read.
     */
    ExceedsAttMtuSize(0, 0, false, 0.0),
    StrokeRate(0, 1, false, 0.5),
    StrokeCount(0, 2, false, 1.0),
    AverageStrokeRate(1, 1, false, 0.5),
    TotalDistance(2, 3, false, 1.0),
    InstantaneousPace(3, 2, false, 1.0),
    AveragePace(4, 2, false, 1.0),
    InstantaneousPower(5, 2, true, 1.0),
    AveragePower(6, 2, true, 1.0),
    ResistanceLevel(7, 2, true, 1.0),
    /**
     * These three share bit 8, so one set bit selects all of them and 2 + 2 + 1 = 5 bytes are read
     * in this order.
     */
    TotalEnergy(8, 2, false, 1.0),
    EnergyPerHour(8, 2, false, 1.0),
    EnergyPerMinute(8, 1, false, 1.0),
    HeartRate(9, 1, false, 1.0),
    MetabolicEquivalent(10, 1, false, 0.1),
    ElapsedTime(11, 2, false, 1.0),
    RemainingTime(12, 2, false, 1.0);

    private final int byteSize;
    private final int flagBitNumber;
    private final double resolution;
    private final boolean signed;
    /**
     * Set by convertBytesToData; there is one value per constant for the whole process, not one
     * per parsed packet.
     */
    private double value;

    public static final Companion Companion = new Companion(null);
    /**
     * Width of the leading flags word; field data starts at this offset.
     */
    private static final int FLAG_SIZE = 2;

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

    private RowerDataFlags(int flagBitNumber, int byteSize, boolean signed, double resolution) {
        this.flagBitNumber = flagBitNumber;
        this.byteSize = byteSize;
        this.signed = signed;
        this.resolution = resolution;
        this.value = 1.0;
    }

    public static final class Companion {
        private Companion() {
        }

        private static List<RowerDataFlags> getEnums(int flagBitNumber) {
            List<RowerDataFlags> arrayList = new ArrayList<>();
            for (RowerDataFlags rowerDataFlags : RowerDataFlags.values()) {
                if (rowerDataFlags.getFlagBitNumber() == flagBitNumber) {
                    arrayList.add(rowerDataFlags);
                }
            }
            return arrayList;
        }

        private static List<RowerDataFlags> convertBytesToFlags(byte[] bytes) {
            // Inputs shorter than two bytes make copyOfRange throw before any flag is read.
            short flag = ByteArrayExtKt.toShort(ArraysKt.copyOfRange(bytes, 0, RowerDataFlags.FLAG_SIZE));
            ArrayList<RowerDataFlags> arrayList = new ArrayList<>();
            for (RowerDataFlags rowerDataFlags : RowerDataFlags.values()) {
                boolean present = false;
                if (!"ExceedsAttMtuSize".equals(rowerDataFlags.name())) {
                    if (rowerDataFlags.getFlagBitNumber() == 0) {
                        // bit 0 is inverted: its fields are present when it is clear
                        present = (flag & 1) == 0;
                    } else {
                        // Arithmetic shift then mask isolates one bit; for example, flag 0x0004
                        // shifted by 2 gives 1, selecting TotalDistance.
                        present = ((flag >> rowerDataFlags.getFlagBitNumber()) & 1) == 1;
                    }
                }
                if (present) {
                    arrayList.add(rowerDataFlags);
                }
            }
            return arrayList;
        }

        public static List<RowerDataFlags> convertBytesToData(byte[] bytes) {
            List<RowerDataFlags> flags = convertBytesToFlags(bytes);
            List<RowerDataFlags> result = new ArrayList<>();
            Timber.e("RowerDataFlags: " + flags, new Object[0]);
            // Fields are packed back to back after the flags, so offset tracks the next unread
            // byte.
            int offset = RowerDataFlags.FLAG_SIZE;
            for (RowerDataFlags rowerDataFlags : flags) {
                int end = rowerDataFlags.getByteSize() + offset;
                // A field that would run past the end of the packet is left out of the result.
                if (end <= bytes.length) {
                    byte[] field = ArraysKt.copyOfRange(bytes, offset, end);
                    // widen 24-bit fields to a little-endian int
                    if (rowerDataFlags.getByteSize() == 3) {
                        field = new byte[]{field[0], field[1], field[2], 0};
                    }
                    double raw;
                    if (field.length == 1) {
                        // Unsigned reads are masked to 0..255 or 0..65535 so the byte or short is
                        // not sign-extended.
                        raw = rowerDataFlags.getSigned() ? (int) ByteArrayExtKt.toByte(field) : ByteArrayExtKt.toUByte(field) & 0xff;
                    } else if (field.length == 2) {
                        raw = rowerDataFlags.getSigned() ? (int) ByteArrayExtKt.toShort(field) : ByteArrayExtKt.toUShort(field) & 0xffff;
                    } else if (field.length == 4) {
                        raw = rowerDataFlags.getSigned() ? ByteArrayExtKt.toInt(field) : ByteArrayExtKt.toUInt(field);
                    } else {
                        raw = 0;
                    }
                    // Scales and rounds to one decimal: MetabolicEquivalent raw 37 times 0.1 is
                    // 3.7, times 10 is 37, stored as 3.7; StrokeRate raw 45 times 0.5 gives 22.5.
                    rowerDataFlags.setValue(MathKt.roundToInt(rowerDataFlags.getResolution() * raw * 10) / 10.0);
                    result.add(rowerDataFlags);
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
