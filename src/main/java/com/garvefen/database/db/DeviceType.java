package com.garvefen.database.db;

/**
 * The first five constants follow the 0..4 type order used in EnumDeviceKt; getDeviceTypeName
 * returns their name() strings.
 */
public enum DeviceType {
    ROWING_MACHINE,
    BIKE,
    ELLIPTICAL_MACHINE,
    TREADMILL,
    HEART_RATE,
    GAME_PAD,
    OTHER;

    /**
     * The index MobiDeviceType keeps for this type: its position above.
     */
    public int getDeviceTypeIndex() {
        return ordinal();
    }
}
