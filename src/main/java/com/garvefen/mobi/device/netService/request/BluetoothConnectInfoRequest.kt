/*
 * Bluetooth connection report sent as a Request; the token defaults to
 * MobiDeviceInfo.DEVICE_TOKEN, read whenever the caller omits it.
 */
package com.garvefen.mobi.device.netService.request

import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.net.bean.Request

data class BluetoothConnectInfoRequest(val type:Int,val state:Int,val bluetooth:String,val device_subtype:Byte,val mobi_device_token: String = MobiDeviceInfo.DEVICE_TOKEN) : Request()
