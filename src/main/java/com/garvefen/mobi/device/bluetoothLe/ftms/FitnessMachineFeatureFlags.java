/*
 * Turns the first four bytes of a fitness-machine feature field into the features it announces.
 * The bytes are read as one little-endian int, and each constant's bit is tested in declaration
 * order.
 */
package com.garvefen.mobi.device.bluetoothLe.ftms;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public enum FitnessMachineFeatureFlags {
    AverageSpeed(0),
    Cadence(1),
    TotalDistance(2),
    Inclination(3),
    ElevationGain(4),
    Pace(5),
    StepCount(6),
    ResistanceLevel(7),
    StrideCount(8),
    ExpendedEnergy(9),
    HeartRateMeasurement(10),
    MetabolicEquivalent(11),
    ElapsedTime(12),
    RemainingTime(13),
    PowerMeasurement(14),
    ForceonBeltandPowerOutput(15),
    UserDataRetention(16),
    ReservedforFutureUse(17);
    
    public static final Companion Companion = new Companion();
    private final int flagBitNumber;

    public static final class Companion {
        private Companion() {
            super();
        }

        public static List<FitnessMachineFeatureFlags> convertBytesToFlags(byte[] bytes) {
            // Only bytes 0..3 are read; copyOfRange throws if fewer are given, and any later bytes
            // are ignored.
            ByteBuffer order = ByteBuffer.wrap(ArraysKt.copyOfRange(bytes, 0, 4)).order(ByteOrder.LITTLE_ENDIAN);
            int i = order.getInt();
            FitnessMachineFeatureFlags[] values = FitnessMachineFeatureFlags.values();
            List<FitnessMachineFeatureFlags> arrayList = new ArrayList<>();
            for (FitnessMachineFeatureFlags obj : values) {
                // Example: bytes 03 00 00 00 give i = 3, so bits 0 and 1 are set and the list is
                // AverageSpeed, Cadence. Bits 18 to 31 match no constant and never appear.
                boolean z = ((i >> obj.getFlagBitNumber()) & 1) == 1;
                if (z) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }

        /**
         * Collects the constants whose flagBitNumber equals i, in declaration order. Each bit here
         * belongs to one constant, so the list holds at most one entry.
         */
        private static List<FitnessMachineFeatureFlags> getEnums(int i) {
            FitnessMachineFeatureFlags[] values = FitnessMachineFeatureFlags.values();
            List<Boolean> arrayList = new ArrayList<>(values.length);
            for (FitnessMachineFeatureFlags obj : values) {
                arrayList.add(Boolean.valueOf(obj.getFlagBitNumber() == i));
            }
            List<FitnessMachineFeatureFlags> arrayList2 = new ArrayList<>();
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                FitnessMachineFeatureFlags obj2 = values[i2];
                if (arrayList.get(i2).booleanValue()) {
                    arrayList2.add(obj2);
                }
            }
            return arrayList2;
        }
    }

    private FitnessMachineFeatureFlags(int i) {
        this.flagBitNumber = i;
    }

    public final int getFlagBitNumber() {
        return this.flagBitNumber;
    }
}
