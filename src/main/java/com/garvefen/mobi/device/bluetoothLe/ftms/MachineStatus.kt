package com.garvefen.mobi.device.bluetoothLe.ftms

/**
 * Op codes of the FTMS Fitness Machine Status characteristic (2ADA); the ordinal is the op code.
 * STOPPED_OR_PAUSED carries a parameter: 1 = stopped, 2 = paused.
 */
enum class MachineStatus {
    RESERVED,
    RESET,
    STOPPED_OR_PAUSED,
    STOPPED_BY_SAFETY_KEY,
    STARTED_OR_RESUMED,
    TARGET_SPEED_CHANGED,
    TARGET_INCLINE_CHANGED,
    TARGET_RESISTANCE_LEVEL_CHANGED,
    TARGET_POWER_CHANGED,
    TARGET_HEART_RATE_CHANGED,
    OTHER;

    companion object {
        /** Op codes past the list (and the reserved 0xFF control permission) give OTHER. */
        fun getEnum(code: Byte): MachineStatus = values().getOrElse(code.toInt() and 0xFF) { OTHER }
    }
}
