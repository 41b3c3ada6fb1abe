/*
 * Immutable command record; data and device info default to zero values.
 */
package com.garvefen.mobi.device.data

data class DeviceControl constructor(
    val commandCode: Int,
    val commandData: Int = 0,
    val deviceInfo: DeviceInfo = DeviceInfo(0,0,0)
)
