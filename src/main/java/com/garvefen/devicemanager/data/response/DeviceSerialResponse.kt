/*
 * Immutable result: nullable name, type and brand strings, success flag, integer times.
 */
package com.garvefen.devicemanager.data.response

data class DeviceSerialResponse (
    val name: String?,
    val device_type_name: String?,
    val brand_name: String?,
    val success: Boolean,
    val times: Int
)
