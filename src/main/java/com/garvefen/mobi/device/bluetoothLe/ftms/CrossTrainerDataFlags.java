/*
 * Decodes a cross-trainer data notification whose first three bytes are a flag field:
 * convertBytesToFlags maps each set bit, plus a clear bit 0, to constants through getEnums.
 * convertBytesToData then walks those constants with a running offset and reads each one's field
 * into a scaled number. Decoded numbers are stored on the enum constants themselves, so every call
 * overwrites what earlier calls left there.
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

public enum CrossTrainerDataFlags {
    /**
     * Bit 0 selects this zero-byte entry when set and InstantaneousSpeed when clear. Constants
     * sharing another bit are all listed together, each reading its own bytes in declaration
     * order. For example, bit 3 gives StepPerMinute and AverageStepRate, and bit 10 consumes 2 + 2
     * + 1 = 5 bytes.
     */
    ExceedsAttMtuSize(0, 0, false, 0.0d, 0.0d),
    InstantaneousSpeed(0, 2, false, 0.01d, 0.0d),
    AverageSpeed(1, 2, false, 0.01d, 0.0d),
    TotalDistance(2, 3, false, 1.0d, 0.0d),
    StepPerMinute(3, 2, false, 1.0d, 0.0d),
    AverageStepRate(3, 2, false, 1.0d, 0.0d),
    StrideCount(4, 2, false, 1.0d, 0.0d),
    PositiveElevationGain(5, 2, false, 1.0d, 0.0d),
    NegativeElevationGain(5, 2, false, 1.0d, 0.0d),
    Incline(6, 2, true, 0.1d, 0.0d),
    RampAngle(6, 2, true, 0.1d, 0.0d),
    ResistanceLevel(7, 2, true, 0.1d, 0.0d),
    InstantaneousPower(8, 2, true, 1.0d, 0.0d),
    AveragePower(9, 2, true, 1.0d, 0.0d),
    TotalEnergy(10, 2, false, 1.0d, 0.0d),
    EnergyPerHour(10, 2, false, 1.0d, 0.0d),
    EnergyPerMinute(10, 1, false, 1.0d, 0.0d),
    HeartRate(11, 1, false, 1.0d, 0.0d),
    MetabolicEquivalent(12, 1, false, 0.1d, 0.0d),
    ElapsedTime(13, 2, false, 1.0d, 0.0d),
    RemainingTime(14, 2, false, 1.0d, 0.0d);

    public static final Companion Companion = new Companion();
    private final int byteSize;
    private final int flagBitNumber;
    private final double resolution;
    private final boolean signed;
    /**
     * Set through setValue by convertBytesToData. It holds the last number decoded for this
     * constant, or 0.0 if the constant was never parsed.
     */
    private double value;

    public static final class Companion {
        private Companion() {
            super();
        }

        public static List<CrossTrainerDataFlags> convertBytesToData(byte[] bytes) {
            List<CrossTrainerDataFlags> list = convertBytesToFlags(bytes);
            List<CrossTrainerDataFlags> arrayList = new ArrayList<>();
            Timber.i("CrossTrainerDataFlags: " + list, new Object[0]);
            // data fields start after the 3-byte flags field
            int offset = 3;
            for (CrossTrainerDataFlags crossTrainerDataFlags : list) {
                // A field that would end past bytes.length is left out and offset does not move,
                // so the next listed field is read from the same position.
                int end = offset + crossTrainerDataFlags.getByteSize();
                if (end <= bytes.length) {
                    byte[] fieldBytes = ArraysKt.copyOfRange(bytes, offset, end);
                    // pad 24-bit fields to 4 bytes
                    if (crossTrainerDataFlags.getByteSize() == 3) {
                        fieldBytes = new byte[]{fieldBytes[0], fieldBytes[1], fieldBytes[2], (byte) 0};
                    }
                    int rawValue;
                    // ExceedsAttMtuSize has byteSize 0, so its empty slice takes the default
                    // branch and decodes as 0.0.
                    switch (fieldBytes.length) {
                        case 1:
                            // The mask keeps the unsigned result within 0..255 once it is widened
                            // to int.
                            rawValue = crossTrainerDataFlags.getSigned() ? (int) ByteArrayExtKt.toByte(fieldBytes) : ByteArrayExtKt.toUByte(fieldBytes) & 255;
                            break;
                        case 2:
                            rawValue = crossTrainerDataFlags.getSigned() ? (int) ByteArrayExtKt.toShort(fieldBytes) : ByteArrayExtKt.toUShort(fieldBytes) & 65535;
                            break;
                        case 4:
                            rawValue = crossTrainerDataFlags.getSigned() ? ByteArrayExtKt.toInt(fieldBytes) : ByteArrayExtKt.toUInt(fieldBytes);
                            break;
                        default:
                            rawValue = 0;
                            break;
                    }
                    // scale by resolution, rounded to one decimal place
                    crossTrainerDataFlags.setValue(MathKt.roundToInt((((double) rawValue) * crossTrainerDataFlags.getResolution()) * ((double) 10)) / ((double) 10));
                    arrayList.add(crossTrainerDataFlags);
                    offset = end;
                }
            }
            return arrayList;
        }

        private static List<CrossTrainerDataFlags> convertBytesToFlags(byte[] bytes) {
            CrossTrainerDataFlags crossTrainerDataFlags = CrossTrainerDataFlags.InstantaneousSpeed;
            // copyOfRange throws if bytes has fewer than three entries. Which bit becomes index i
            // depends on ByteArrayExtKt.toBitSet.
            BitSet bitSet = ByteArrayExtKt.toBitSet(ArraysKt.copyOfRange(bytes, 0, 3));
            List<CrossTrainerDataFlags> arrayList = new ArrayList<>();
            if (!bitSet.get(0)) {
                arrayList.add(crossTrainerDataFlags);
            }
            // size() counts allocated bits, not the highest set bit, so bits with no constant are
            // also visited; getEnums returns nothing for them.
            int size = bitSet.size();
            for (int i = 0; i < size; i++) {
                if (bitSet.get(i)) {
                    arrayList.addAll(getEnums(i));
                    if (i == 0) {
                        // With bit 0 set, getEnums(0) yields ExceedsAttMtuSize and
                        // InstantaneousSpeed, and removing InstantaneousSpeed leaves
                        // ExceedsAttMtuSize at the head of the list.
                        arrayList.remove(crossTrainerDataFlags);
                    }
                }
            }
            // Entries follow ascending bit order, which is the order fields are read from the
            // payload.
            return CollectionsKt.toList(arrayList);
        }

        /**
         * Returns every constant announced by bit flagBitNumber, in declaration order. The list is
         * empty for a bit that no constant uses.
         */
        private static List<CrossTrainerDataFlags> getEnums(int flagBitNumber) {
            CrossTrainerDataFlags[] values = CrossTrainerDataFlags.values();
            List<Boolean> arrayList = new ArrayList<>(values.length);
            for (CrossTrainerDataFlags obj : values) {
                arrayList.add(Boolean.valueOf(obj.getFlagBitNumber() == flagBitNumber));
            }
            List<CrossTrainerDataFlags> arrayList2 = new ArrayList<>();
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                CrossTrainerDataFlags obj2 = values[i2];
                if (arrayList.get(i2).booleanValue()) {
                    arrayList2.add(obj2);
                }
            }
            return arrayList2;
        }
    }

    /**
     * Every constant passes 0.0 for value.
     */
    private CrossTrainerDataFlags(int flagBitNumber, int byteSize, boolean signed, double resolution, double value) {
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
