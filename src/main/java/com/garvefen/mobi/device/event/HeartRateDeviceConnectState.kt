/*
 * Event wrapping one MobiDeviceState; data class equality compares that state.
 */
package com.garvefen.mobi.device.event

import com.garvefen.mobi.device.MobiDeviceState

data class HeartRateDeviceConnectState(val mobiDeviceState: MobiDeviceState)
