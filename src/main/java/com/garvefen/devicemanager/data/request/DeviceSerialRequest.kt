package com.garvefen.devicemanager.data.request

/**
 * Carries the serial number to activate, as scanned or typed.
 */
data class DeviceSerialRequest(
    val serial_number: String,
)
