package com.garvefen.devicemanager.data.request

/**
 * Carries the 20-character serial number to check and activate.
 */
data class DeviceSerialRequest(
    val serial_number: String,
)
