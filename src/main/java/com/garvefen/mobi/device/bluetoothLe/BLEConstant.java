/*
 * Holds the shared identifiers for talking to fitness machines over Bluetooth LE: full 128-bit
 * service UUID strings, four-hex-digit characteristic codes, an unlock byte sequence, protocol
 * version numbers and the service UUIDs used as a scan filter. Everything is static, and the
 * single INSTANCE only wraps static fields in getters and setters, so a change made through it is
 * seen by every caller.
 */
package com.garvefen.mobi.device.bluetoothLe;

import java.util.UUID;

/**
 * @des 常用自定义常量
 */
public final class BLEConstant {

    /**
     * Kept as a long; the unit is set by the code that uses it.
     */
    public static final long CONNECT_TIME_OUT_DURATION = 10000L;

    /**
     * Full service UUID strings in the Bluetooth base-UUID form, each of which feeds
     * scanServiceUuidList; a malformed one would make UUID.fromString throw while the class
     * initialises, breaking every use of BLEConstant.
     */
    public static final String ELLIPTICAL_MACHINE1 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String ELLIPTICAL_MACHINE2 = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String ELLIPTICAL_MACHINE3 = "0000ffc0-0000-1000-8000-00805f9b34fb";
    /**
     * Private, so it is reachable only through scanServiceUuidList.
     */
    private static final String ELLIPTICAL_MACHINE5 = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * Same string as ELLIPTICAL_MACHINE1, so a UUID that matches one name matches the other.
     */
    public static final String UUID_FFE0 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_SCAN_1826 = "00001826-0000-1000-8000-00805f9b34fb";
    /**
     * Short characteristic codes in lowercase hex, in line with UUID.toString, which Java writes
     * in lowercase.
     */
    public static final String Fitness_Machine_Status = "2ada";
    public static final String Fitness_Machine_Control_Point = "2ad9";
    public static final String Supported_Heart_Rate_Range = "2ad7";
    public static final String Supported_Power_Range = "2ad8";
    public static final String Supported_Resistance_Level_Range = "2ad6";
    public static final String Supported_Inclination_Range = "2ad5";
    public static final String Supported_Speed_Range = "2ad4";
    public static final String Training_Status = "2ad3";
    public static final String Indoor_Bike_Data = "2ad2";//动感单车信息
    public static final String Rower_Data = "2ad1";//划船机信息
    public static final String Cross_Trainer_Data = "2ace";//交叉训练信息
    public static final String Treadmill_Data = "2acd";//跑步机信息
    public static final String Fitness_Machine_Feature = "2acc";

    /**
     * HEART_RATE_SERVICE equals SERVICE_HEART_RATE_DATA, and HUANTONG_SERVICE equals
     * ELLIPTICAL_MACHINE2, so the two names in each pair are interchangeable.
     */
    public static final String HEART_RATE_SERVICE = "0000180d-0000-1000-8000-00805f9b34fb";
    public static final String HUANTONG_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String HUANTONG_WRITE = "fff2";
    public static final String HUANTONG_NOTIFY = "fff1";
    public static final String WRITE_ELLIPTICAL = "ffe3";
    public static final String WRITE_TREADMILL = "ffed";
    public static final String UNLOCK_GATT = "88ff";
    public static final String FFE1 = "ffe1";
    public static final String FFE4 = "ffe4";
    public static final String FFEA = "ffea";
    public static final String FFEB = "ffeb";
    public static final String FFF4 = "fff4";

    //服务
    public static final String SERVICE_8800 = "00008800-0000-1000-8000-00805f9b34fb";
    /**
     * SERVICE_SPORTS_DATA repeats SERVICE_8800 under a descriptive name.
     */
    public static final String SERVICE_HEART_RATE_DATA = "0000180d-0000-1000-8000-00805f9b34fb";//心率数据服务
    public static final String SERVICE_SPORTS_DATA = "00008800-0000-1000-8000-00805f9b34fb";//运动数据服务
    public static final String SERVICE_DEVICE_POWER = "0000180f-0000-1000-8000-00805f9b34fb";//设备电量服务
    public static final String SERVICE_Interactive_Instruction = "00008900-0000-1000-8000-00805f9b34fb";//交互指令服务
    public static final String SERVICE_Data_transparent_transmission = "00008a00-0000-1000-8000-00805f9b34fb";//数据透传服务

    public static final String SERVICE_DEVICE_INFO = "0000180a-0000-1000-8000-00805f9b34fb";//设备信息
    /**
     * Holds the same string as the private UUID_SCAN_1826.
     */
    public static final String SERVICE_FTMS = "00001826-0000-1000-8000-00805f9b34fb";//健身器服务

    //特征 运动数据服务
    public static final String DEGREE_TYPE = "8804";//机器方向数据
    public static final String MACHINE_TYPE = "8803";//机器信息
    public static final String SPORT_TYPE = "8802";//运动数据特征（代号88 02）
    public static final String UPLOAD_TYPE = "8801";//上传既定模式数据
    public static final String INTERVAL_DATA_TYPE = "8811";
    public static final String ALL_DEVICE_DATA_TYPE = "8813";//设备全数据包
    public static final String RESISTANCE_TYPE = "8806";//阻力变化
    public static final String SPEED_TYPE = "8807";//跑步机速度变化
    public static final String INCLINE_TYPE = "8808";//跑步机倾斜角度变化
    public static final String MAGNET_TYPE = "8805";//磁控
    public static final String RESISTANCE_GEAR_TYPE = "8812";//磁控阻力档位
    public static final String TREADMILL_SIGNAL_TYPE = "8814";//跑步机霍尔信号

    //特征 设备电量服务
    public static final String BATTERY_TYPE = "2a19";//获取设备电量

    //特征 交互指令服务
    public final static String USER_INTERACTION_TYPE = "8901";//用户交互
    public final static String GIVE_INSTRUCTIONS_TYPE = "8903";//健身房下发指令
    public static final String USER_INTERACTION_INSTRUCTIONS_TYPE = "8902";//用户交互指令回复
    public static final String MACHINE_STATE_TYPE = "880e";//健身房获取当前设备状态

    //特征 数据透传服务
    public static final String TRANSPARENT_DATA_TYPE = "8a01";//数据透传

    //特征 心率数据服务
    public final static String HEART_RATE_TYPE = "2a37";//心率

    public final static String ERROR_GATT_TYPE = "88e1";
    public final static String CONTROL_INSTRUCT_TYPE = "880f";//控制阻力

    /**
     * final fixes only the reference: any holder can still overwrite the three bytes, including
     * callers of the getter below.
     */
    public static final byte[] UNLOCK_INSTRUCTION = new byte[]{0x11, (byte) 0x82, 0x07};

    /**
     * Built once at class load from the strings above, with ten entries in this order; the getter
     * hands out this same array.
     */
    public static final UUID[] scanServiceUuidList = new UUID[]{
            UUID.fromString(SERVICE_8800),
            UUID.fromString(SERVICE_FTMS),
            UUID.fromString(HUANTONG_SERVICE),
            UUID.fromString(HEART_RATE_SERVICE),
            UUID.fromString(UUID_SCAN_1826),
            UUID.fromString(ELLIPTICAL_MACHINE1),
            UUID.fromString(ELLIPTICAL_MACHINE2),
            UUID.fromString(ELLIPTICAL_MACHINE2),
            UUID.fromString(ELLIPTICAL_MACHINE3),
            UUID.fromString(ELLIPTICAL_MACHINE5)
    };
    /**
     * The only instance, since the constructor is private; it carries no state of its own.
     */
    public static final BLEConstant INSTANCE = new BLEConstant();
    /**
     * Static and not final, so a setter on INSTANCE changes the value for the whole process: after
     * setBLE_PROTOCOL_Ver_FTMS(4), both getBLE_PROTOCOL_Ver_FTMS() and BLE_PROTOCOL_Ver_FTMS read
     * 4.
     */
    public static int BLE_PROTOCOL_Ver_0x01 = 0x01;
    public static int BLE_PROTOCOL_Ver_0x02 = 0x02;
    public static int BLE_PROTOCOL_Ver_FTMS = 0x03;

    private BLEConstant() {
    }

    public final int getBLE_PROTOCOL_Ver_0x01() {
        return BLE_PROTOCOL_Ver_0x01;
    }

    public final void setBLE_PROTOCOL_Ver_0x01(int value) {
        BLE_PROTOCOL_Ver_0x01 = value;
    }

    public final int getBLE_PROTOCOL_Ver_0x02() {
        return BLE_PROTOCOL_Ver_0x02;
    }

    public final void setBLE_PROTOCOL_Ver_0x02(int value) {
        BLE_PROTOCOL_Ver_0x02 = value;
    }

    public final int getBLE_PROTOCOL_Ver_FTMS() {
        return BLE_PROTOCOL_Ver_FTMS;
    }

    public final void setBLE_PROTOCOL_Ver_FTMS(int value) {
        BLE_PROTOCOL_Ver_FTMS = value;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public final UUID[] getScanServiceUuidList$mobidevice_release() {
        return scanServiceUuidList;
    }

    public final byte[] getUNLOCK_INSTRUCTION$mobidevice_release() {
        return UNLOCK_INSTRUCTION;
    }
}
