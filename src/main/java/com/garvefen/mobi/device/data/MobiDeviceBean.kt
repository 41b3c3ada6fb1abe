/*
 * Pairs a device address string with a MobiDeviceState value.
 */
package com.garvefen.mobi.device.data

import com.garvefen.mobi.device.MobiDeviceState

data class MobiDeviceBean(val address: String, val state: MobiDeviceState)
