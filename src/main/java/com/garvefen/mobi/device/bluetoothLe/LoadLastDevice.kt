package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.MobiDB

/**
 * Switches no dispatcher itself; callers choose the thread the query runs on.
 */
private suspend fun loadLastDevice() = MobiDB.getDatabase()
	.deviceDao()
	.loadLastDeviceJob()
