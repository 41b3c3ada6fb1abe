/*
 * Decodes an indoor-bike data notification whose first two bytes are a flag field:
 * convertBytesToFlags maps each set bit, plus a clear bit 0, to constants through getEnums.
 * convertBytesToData then walks those constants with a running offset starting after the flags.
 * Each constant reads its bytes and stores a scaled number in its own value. Because values live
 * on the shared enum constants, every call overwrites what earlier calls left there.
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

public enum IndoorBikeDataFlags {
    /**
     * Bit 0 selects this zero-byte entry when set and InstantaneousSpeed when clear. Bit 8 lists
     * TotalEnergy, EnergyPerHour and EnergyPerMinute together, so that one bit consumes 2 + 2 + 1
     * = 5 payload bytes.
     */
    ExceedsAttMtuSize(0, 0, false, 0.0d, 0.0d),
    InstantaneousSpeed(0, 2, false, 0.01d, 0.0d),
    AverageSpeed(1, 2, false, 0.01d, 0.0d),
    InstantaneousCadence(2, 2, false, 0.5d, 0.0d),
    AverageCadence(3, 2, false, 0.5d, 0.0d),
    TotalDistance(4, 3, false, 1.0d, 0.0d),
    ResistanceLevel(5, 2, true, 1.0d, 0.0d),
    InstantaneousPower(6, 2, true, 1.0d, 0.0d),
    AveragePower(7, 2, true, 1.0d, 0.0d),
    TotalEnergy(8, 2, false, 1.0d, 0.0d),
    EnergyPerHour(8, 2, false, 1.0d, 0.0d),
    EnergyPerMinute(8, 1, false, 1.0d, 0.0d),
    HeartRate(9, 1, false, 1.0d, 0.0d),
    MetabolicEquivalent(10, 1, false, 0.1d, 0.0d),
    ElapsedTime(11, 2, false, 1.0d, 0.0d),
    RemainingTime(12, 2, false, 1.0d, 0.0d);
    
    public static final Companion Companion = new Companion();
    private final int byteSize;
    private final int flagBitNumber;
    private final double resolution;
    private final boolean signed;
    /**
     * Set through setValue by convertBytesToData. It holds the last number decoded for this
     * constant, or 0.0 if it was never parsed.
     */
    private double value;

    public static final class Companion {
        private Companion() {
            super();
        }

        public static List<IndoorBikeDataFlags> convertBytesToData(byte[] bytes) {
            List<IndoorBikeDataFlags> list = convertBytesToFlags(bytes);
            List<IndoorBikeDataFlags> arrayList = new ArrayList<>();
            Timber.i("IndoorBikeDataFlags: " + list, new Object[0]);
            // data fields start after the 2-byte flags field
            int offset = 2;
            for (IndoorBikeDataFlags indoorBikeDataFlags : list) {
                // Example with bit 0 clear and bits 2 and 6 set: InstantaneousSpeed reads bytes
                // 2..3, InstantaneousCadence 4..5 and InstantaneousPower 6..7. A field ending past
                // bytes.length is skipped and offset stays where it was.
                int end = offset + indoorBikeDataFlags.getByteSize();
                if (end <= bytes.length) {
                    byte[] fieldBytes = ArraysKt.copyOfRange(bytes, offset, end);
                    // pad 24-bit fields to 4 bytes
                    if (indoorBikeDataFlags.getByteSize() == 3) {
                        fieldBytes = new byte[]{fieldBytes[0], fieldBytes[1], fieldBytes[2], (byte) 0};
                    }
                    int rawValue;
                    // A 3-byte TotalDistance arrives here as 4 bytes and uses the int reader.
                    // ExceedsAttMtuSize arrives empty and decodes as 0.0.
                    switch (fieldBytes.length) {
                        case 1:
                            rawValue = indoorBikeDataFlags.getSigned() ? (int) ByteArrayExtKt.toByte(fieldBytes) : ByteArrayExtKt.toUByte(fieldBytes) & 255;
                            break;
                        case 2:
                            rawValue = indoorBikeDataFlags.getSigned() ? (int) ByteArrayExtKt.toShort(fieldBytes) : ByteArrayExtKt.toUShort(fieldBytes) & 65535;
                            break;
                        case 4:
                            rawValue = indoorBikeDataFlags.getSigned() ? ByteArrayExtKt.toInt(fieldBytes) : ByteArrayExtKt.toUInt(fieldBytes);
                            break;
                        default:
                            rawValue = 0;
                            break;
                    }
                    // scale by resolution, rounded to one decimal place
                    indoorBikeDataFlags.setValue(MathKt.roundToInt((((double) rawValue) * indoorBikeDataFlags.getResolution()) * ((double) 10)) / ((double) 10));
                    arrayList.add(indoorBikeDataFlags);
                    offset = end;
                }
            }
            return arrayList;
        }

        private static List<IndoorBikeDataFlags> convertBytesToFlags(byte[] bytes) {
            IndoorBikeDataFlags indoorBikeDataFlags = IndoorBikeDataFlags.InstantaneousSpeed;
            // copyOfRange throws if bytes has fewer than two entries. Which bit becomes index i
            // depends on ByteArrayExtKt.toBitSet.
            BitSet bitSet = ByteArrayExtKt.toBitSet(ArraysKt.copyOfRange(bytes, 0, 2));
            List<IndoorBikeDataFlags> arrayList = new ArrayList<>();
            if (!bitSet.get(0)) {
                arrayList.add(indoorBikeDataFlags);
            }
            // size() counts allocated bits, so bits with no constant are visited too, and getEnums
            // returns an empty list for them.
            int size = bitSet.size();
            for (int i = 0; i < size; i++) {
                if (bitSet.get(i)) {
                    // getEnums returns a new list each call, so removing from it touches nothing
                    // else. For i = 0 it leaves ExceedsAttMtuSize.
                    List<IndoorBikeDataFlags> enums = getEnums(i);
                    // InstantaneousSpeed is governed by bit 0 being clear, handled above
                    enums.remove(indoorBikeDataFlags);
                    arrayList.addAll(enums);
                }
            }
            // Entries follow ascending bit order, which is the order convertBytesToData reads
            // fields from the payload.
            return CollectionsKt.toList(arrayList);
        }

        /**
         * Returns every constant announced by bit flagBitNumber, in declaration order. The list is
         * empty for a bit that no constant uses.
         */
        private static List<IndoorBikeDataFlags> getEnums(int flagBitNumber) {
            IndoorBikeDataFlags[] values = IndoorBikeDataFlags.values();
            List<Boolean> arrayList = new ArrayList<>(values.length);
            for (IndoorBikeDataFlags obj : values) {
                arrayList.add(Boolean.valueOf(obj.getFlagBitNumber() == flagBitNumber));
            }
            List<IndoorBikeDataFlags> arrayList2 = new ArrayList<>();
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                IndoorBikeDataFlags obj2 = values[i2];
                if (arrayList.get(i2).booleanValue()) {
                    arrayList2.add(obj2);
                }
            }
            return arrayList2;
        }
    }

    private IndoorBikeDataFlags(int flagBitNumber, int byteSize, boolean signed, double resolution, double value) {
        this.flagBitNumber = flagBitNumber;
        this.byteSize = byteSize;
        this.signed = signed;
        this.resolution = resolution;
        this.value = value;
    }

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

    public final void setValue(double d) {
        this.value = d;
    }
}
