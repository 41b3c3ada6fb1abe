/*
 * Converts integer device-type indexes and device codes into DeviceType values, device codes, icon
 * URLs and display names, using only static methods with no shared state. Every method that takes
 * a type index reads 0 as rowing machine, 1 bike, 2 elliptical and 3 treadmill, and some also read
 * 4 as heart rate, the same order as DeviceType's constants. For the four machines a device code
 * is the type index plus 9, and deviceCode2DeviceType reverses that. Values outside the handled
 * range do not throw; they fall back to a fixed default (code 9, the box icon, 未知设备 or
 * HEART_RATE).
 */
package com.garvefen.database.db;

public final class EnumDeviceKt {
    // Device codes 9..12 map to rowing machine, bike, elliptical and treadmill; anything else is a rowing machine.
    public static final DeviceType deviceCode2DeviceType(int deviceCode) {
        // Inverse of deviceType2DeviceCode for codes 9..12: code 11 gives ELLIPTICAL_MACHINE, and
        // deviceType2DeviceCode(2) gives 11 back; the default branch means the result is never
        // null.
        DeviceType deviceType;
        switch (deviceCode) {
            case 9:
                deviceType = DeviceType.ROWING_MACHINE;
                break;
            case 10:
                deviceType = DeviceType.BIKE;
                break;
            case 11:
                deviceType = DeviceType.ELLIPTICAL_MACHINE;
                break;
            case 12:
                deviceType = DeviceType.TREADMILL;
                break;
            default:
                deviceType = DeviceType.ROWING_MACHINE;
                break;
        }

        return deviceType;
    }

    /**
     * Returns 9 plus the type index for indexes 0..3, and 9 for every other index, including 4
     * (heart rate) and negatives; for example type 3 fails the checks for 0, 1 and 2, matches 3
     * and yields 12.
     */
    public static final int deviceType2DeviceCode(int type) {
        // Starting at the rowing-machine code is what makes each unmatched index return 9; the
        // byte is widened to int on return.
        byte deviceCode = 9;
        DeviceType deviceType = DeviceType.ROWING_MACHINE;
        if (type != 0) {
            deviceType = DeviceType.BIKE;
            if (type != 1) {
                deviceType = DeviceType.ELLIPTICAL_MACHINE;
                if (type != 2) {
                    deviceType = DeviceType.TREADMILL;
                    // Only an exact 3 sets 12; indexes 4 and above keep the initial 9.
                    if (type == 3) {
                        deviceCode = 12;
                    }
                } else {
                    deviceCode = 11;
                }
            } else {
                deviceCode = 10;
            }
        }

        return deviceCode;
    }

    /**
     * Picks an icon URL from the type index, and for rowing machines also from subType: (0, 3)
     * gives the rowing icon numbered 03, (0, 9) gives the box icon, and (2, any subtype) gives the
     * elliptical icon.
     */
    public static final String getDeviceImageID(int type, byte subType) {
        // Box icon is the fallback for any index above 4 or below 0 and for rowing subtypes
        // outside 0..5.
        String imageUrl = "http://app-resource.vendor.example/device_icon_box.png";
        DeviceType deviceType = DeviceType.ROWING_MACHINE;
        if (type != 0) {
            deviceType = DeviceType.BIKE;
            if (type != 1) {
                deviceType = DeviceType.ELLIPTICAL_MACHINE;
                if (type != 2) {
                    deviceType = DeviceType.TREADMILL;
                    if (type != 3) {
                        deviceType = DeviceType.HEART_RATE;
                        // Only index 4 gets the heart-rate icon; 5 and above keep the box icon.
                        if (type == 4) {
                            imageUrl = "http://app-resource.vendor.example/device_icon_hrm.png";
                        }
                    } else {
                        imageUrl = "http://app-resource.vendor.example/device_icon_treadmill.png";
                    }
                } else {
                    imageUrl = "http://app-resource.vendor.example/device_icon_elliptical.png";
                }
            } else {
                imageUrl = "http://app-resource.vendor.example/device_icon_bike.png";
            }
        } else {
            // The switch has no default, so a rowing subType outside 0..5, including a negative
            // byte, leaves the box icon in place.
            switch(subType) {
                case 0:
                    imageUrl = "http://app-resource.vendor.example/device_icon_rowing_00.png";
                    break;
                case 1:
                    imageUrl = "http://app-resource.vendor.example/device_icon_rowing_01.png";
                    break;
                case 2:
                    imageUrl = "http://app-resource.vendor.example/device_icon_rowing_02.png";
                    break;
                case 3:
                    imageUrl = "http://app-resource.vendor.example/device_icon_rowing_03.png";
                    break;
                case 4:
                    imageUrl = "http://app-resource.vendor.example/device_icon_rowing_04.png";
                    break;
                case 5:
                    imageUrl = "http://app-resource.vendor.example/device_icon_rowing_05.png";
                    break;
            }
        }

        return imageUrl;
    }

    /**
     * Returns the DeviceSubType constant name for a subtype code whose meaning depends on the type
     * index: the same code maps differently per type, e.g. (1, 19) gives MBH3204 while (2, 19)
     * gives MEH3204 and (0, 19) gives 未知设备.
     */
    public static final String getDeviceSubtypeName(int type, int subType) {
        // Kept as the result for any type index other than 0..3, since those indexes skip every
        // switch below.
        String subtypeName = DeviceSubType.未知设备.name();
        DeviceType deviceType = DeviceType.ROWING_MACHINE;
        if (type != 0) {
            deviceType = DeviceType.BIKE;
            if (type != 1) {
                deviceType = DeviceType.ELLIPTICAL_MACHINE;
                if (type != 2) {
                    deviceType = DeviceType.TREADMILL;
                    // Treadmill codes are 0, 1 and 17..19; every other code ends in the default
                    // 未知设备.
                    if (type == 3) {
                        switch(subType) {
                            case 0:
                                subtypeName = DeviceSubType.莫比有动力登山机.name();
                                break;
                            case 1:
                                subtypeName = DeviceSubType.莫比无动力跑步机.name();
                                break;
                            case 17:
                                subtypeName = DeviceSubType.艺维电控XX代工版.name();
                                break;
                            case 18:
                                subtypeName = DeviceSubType.MTH0202_5.name();
                                break;
                            case 19:
                                subtypeName = DeviceSubType.MTH0201.name();
                                break;
                            default:
                                subtypeName = DeviceSubType.未知设备.name();
                        }
                    }
                } else if (subType != 1) {
                    switch(subType) {
                        case 17:
                            // Elliptical code 17 reuses the 磁阻 name that rowing code 1 also
                            // produces.
                            subtypeName = DeviceSubType.磁阻.name();
                            break;
                        case 18:
                            subtypeName = DeviceSubType.MEH3205.name();
                            break;
                        case 19:
                            subtypeName = DeviceSubType.MEH3204.name();
                            break;
                        case 20:
                            subtypeName = DeviceSubType.MEH3201.name();
                            break;
                        default:
                            subtypeName = DeviceSubType.未知设备.name();
                    }
                } else {
                    subtypeName = DeviceSubType.小磁阻.name();
                }
            } else if (subType != 1) {
                switch(subType) {
                    case 18:
                        subtypeName = DeviceSubType.大磁阻.name();
                        break;
                    case 19:
                        subtypeName = DeviceSubType.MBH3204.name();
                        break;
                    case 20:
                        subtypeName = DeviceSubType.MBH3203.name();
                        break;
                    case 21:
                        subtypeName = DeviceSubType.MBH3205.name();
                        break;
                    case 22:
                        subtypeName = DeviceSubType.MBH3206.name();
                        break;
                    case 23:
                        subtypeName = DeviceSubType.MBH3201.name();
                        break;
                    default:
                        subtypeName = DeviceSubType.未知设备.name();
                }
            } else {
                subtypeName = DeviceSubType.小磁阻.name();
            }
        } else {
            // Rowing codes 0..6 each have a name; anything else falls to 未知设备.
            switch(subType) {
                case 0:
                    subtypeName = DeviceSubType.普通水阻.name();
                    break;
                case 1:
                    subtypeName = DeviceSubType.磁阻.name();
                    break;
                case 2:
                    subtypeName = DeviceSubType.迷你水阻.name();
                    break;
                case 3:
                    subtypeName = DeviceSubType.一般风阻.name();
                    break;
                case 4:
                    subtypeName = DeviceSubType.动态风阻.name();
                    break;
                case 5:
                    subtypeName = DeviceSubType.普通磁阻.name();
                    break;
                case 6:
                    subtypeName = DeviceSubType.立式水阻.name();
                    break;
                default:
                    subtypeName = DeviceSubType.未知设备.name();
            }
        }

        return subtypeName;
    }

    /**
     * Returns a DeviceType constant name: indexes 0..3 give their own names, and every other
     * index, e.g. 6 or -1, gives "HEART_RATE", so GAME_PAD and OTHER are never returned.
     */
    public static final String getDeviceTypeName(int type) {
        // Flag set to 1 only for index 3; it decides between TREADMILL and the HEART_RATE fallback
        // once indexes 0..2 are ruled out.
        byte isTreadmill = 0;
        DeviceType deviceType = DeviceType.ROWING_MACHINE;
        // Index 0 returns this initial ROWING_MACHINE name untouched.
        String typeName = deviceType.name();
        if (type != 0) {
            deviceType = DeviceType.BIKE;
            if (type != 1) {
                deviceType = DeviceType.ELLIPTICAL_MACHINE;
                if (type != 2) {
                    deviceType = DeviceType.TREADMILL;
                    if (type == 3) {
                        isTreadmill = 1;
                    } else {
                        isTreadmill = 0;
                    }

                    if (isTreadmill != 0) {
                        typeName = deviceType.name();
                    } else {
                        typeName = DeviceType.HEART_RATE.name();
                    }
                } else {
                    typeName = deviceType.name();
                }
            } else {
                typeName = deviceType.name();
            }
        }

        return typeName;
    }
}
