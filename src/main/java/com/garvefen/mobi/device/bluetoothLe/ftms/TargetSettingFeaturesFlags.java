/*
 * Reads the target setting feature bits of a fitness machine feature value and returns one enum
 * constant for each bit that is set. Each constant carries only its bit number, and
 * convertBytesToFlags keeps no state between calls.
 */
package com.garvefen.mobi.device.bluetoothLe.ftms;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TargetSettingFeaturesFlags {
    /**
     * Each argument is the bit position within the 32-bit feature word.
     */
    SpeedTargetSetting(0),
    InclinationTargetSetting(1),
    ResistanceTargetSetting(2),
    PowerTargetSetting(3),
    HeartRateTargetSetting(4),
    TargetedExpendedEnergyConfiguration(5),
    TargetedStepNumberConfiguration(6),
    TargetedStrideNumberConfiguration(7),
    TargetedDistanceConfiguration(8),
    TargetedTrainingTimeConfiguration(9),
    TargetedTimeinTwoHeartRateZonesConfiguration(10),
    TargetedTimeinThreeHeartRateZonesConfiguration(11),
    TargetedTimeinFiveHeartRateZonesConfiguration(12),
    IndoorBikeSimulationParameters(13),
    WheelCircumferenceConfiguration(14),
    SpinDownControl(15),
    TargetedCadenceConfiguration(16),
    /**
     * Bit 17 is handled like any other: if it is set, this constant is returned.
     */
    ReservedforFutureUse(17);

    public static final Companion Companion = new Companion(null);
    private final int flagBitNumber;

    public final int getFlagBitNumber() {
        return this.flagBitNumber;
    }

    private TargetSettingFeaturesFlags(int flagBitNumber) {
        this.flagBitNumber = flagBitNumber;
    }

    public static final class Companion {
        private Companion() {
        }

        private static List<TargetSettingFeaturesFlags> getEnums(int flagBitNumber) {
            List<TargetSettingFeaturesFlags> arrayList = new ArrayList<>();
            for (TargetSettingFeaturesFlags targetSettingFeaturesFlags : TargetSettingFeaturesFlags.values()) {
                if (targetSettingFeaturesFlags.getFlagBitNumber() == flagBitNumber) {
                    arrayList.add(targetSettingFeaturesFlags);
                }
            }
            return arrayList;
        }

        public static List<TargetSettingFeaturesFlags> convertBytesToFlags(byte[] bytes) {
            // target setting features are the little-endian int at bytes 4..8
            int features = ByteBuffer.wrap(ArraysKt.copyOfRange(bytes, 4, 8)).order(ByteOrder.LITTLE_ENDIAN).getInt();
            List<TargetSettingFeaturesFlags> arrayList = new ArrayList<>();
            for (TargetSettingFeaturesFlags targetSettingFeaturesFlags : TargetSettingFeaturesFlags.values()) {
                // For features 0x0000000C, bits 2 and 3 are set, giving ResistanceTargetSetting
                // and PowerTargetSetting; bits 18 to 31 match no constant and are ignored.
                if (((features >> targetSettingFeaturesFlags.getFlagBitNumber()) & 1) == 1) {
                    arrayList.add(targetSettingFeaturesFlags);
                }
            }
            // Order follows declaration, which is ascending bit number; a word with none of bits
            // 0..17 set yields an empty list.
            return arrayList;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
