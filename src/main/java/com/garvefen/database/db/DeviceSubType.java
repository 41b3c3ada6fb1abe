/*
 * Enum whose constant names are the subtype labels that getDeviceSubtypeName returns via name(),
 * with 未知设备 as fallback.
 */
package com.garvefen.database.db;

public enum DeviceSubType {
    普通水阻,
    磁阻,
    迷你水阻,
    一般风阻,
    动态风阻,
    普通磁阻,
    立式水阻,
    小磁阻,
    大磁阻,
    MBH3204,
    MBH3203,
    MBH3205,
    MBH3206,
    MBH3201,
    莫比有动力登山机,
    莫比无动力跑步机,
    艺维电控XX代工版,
    MTH0202_5,
    MTH0201,
    MEH3205,
    MEH3204,
    MEH3201,
    未知设备
}
