/*
 * Event carrying a new device type code, which has no default and must always be given.
 */
package com.garvefen.mobi.sportstatemachineInterface.event

data class DeviceTypeChangeEvent(
    val deviceType: Int,
)
