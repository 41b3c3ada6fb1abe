/*
 * Enum of four machine kinds, in the same order as DeviceType's first four constants.
 */
package com.garvefen.database.db;

public enum SportDeviceType {
    ROWING_MACHINE,
    BIKE,
    ELLIPTICAL_MACHINE,
    TREADMILL,
}
