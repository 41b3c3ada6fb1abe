package com.garvefen.mobi.sportstatemachine

import com.garvefen.mobi.device.tools.Sp

/**
 * Keeps the device type that the Flutter side reads (FlutterSharedPreferences) in step with the
 * app's.
 */
fun setFlutterDeviceType(type: Int) {
    flutterDeviceType = type
    Sp().flutterDeviceType = type
}
