/*
 * Event bundling an integer state, a type name and a byte type index.
 */
package com.garvefen.mobi.device.event

data class UpBleConnectInfoEvent(val state: Int, val deviceTypeName: String, val deviceTypeIndex: Byte)
