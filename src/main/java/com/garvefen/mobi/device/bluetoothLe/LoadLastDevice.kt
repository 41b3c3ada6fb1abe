/*
 * Returns the result of the device DAO's loadLastDeviceJob on MobiDB's shared database.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.MobiDB

internal suspend fun loadLastDevice() = MobiDB.database
	.deviceDao()
	.loadLastDeviceJob()
