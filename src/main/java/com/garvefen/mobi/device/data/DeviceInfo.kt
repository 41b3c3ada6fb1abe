/*
 * Immutable triple of device type, subtype and acquisition scale integers.
 */
package com.garvefen.mobi.device.data

data class DeviceInfo constructor(
    val deviceType: Int,
    val deviceSubType: Int,
    val acquisitionScale: Int,
)
