/*
 * Holds byte constants for a device protocol: a frame header, command codes and two direction
 * values. Several share a value: INIT_CODE and UP_CODE are both 1, and DOWN_CODE is 2, so context
 * decides which one a byte means.
 */
package com.garvefen.vantron;

public final class InstructionCode {

    public static final byte BATTERY_CODE = (byte) 6;

    public static final byte DEVICE_INFO_CODE = (byte) 5;

    public static final byte DOWN_CODE = (byte) 2;

    public static final byte ERROR_CODE = (byte) 15;
    /**
     * As a signed byte this is -85, which is 0xAB unsigned. Compare it with byte values directly,
     * or mask with 0xFF (giving 171) before comparing with ints.
     */
    public static final byte FRAME_HEADER = -85;

    public static final byte HEART_RATE_CODE = (byte) 7;

    public static final byte INIT_CODE = (byte) 1;
    public static final InstructionCode INSTANCE = new InstructionCode();

    public static final byte MACHINE_STATE_CODE = (byte) 12;
    public static final byte MAGNETRON_SIGNAL_CODE = (byte) 8;

    public static final byte RESISTANCE_CODE = (byte) 9;

    public static final byte TREADMILL_DATA_CODE = (byte) 13;

    public static final byte TREADMILL_INCLINE_CODE = (byte) 11;

    public static final byte TREADMILL_SPEED_CODE = (byte) 10;

    public static final byte UP_CODE = (byte) 1;

    private InstructionCode() {
    }
}
