package com.garvefen.mobi.device.bluetoothLe

import kotlinx.coroutines.delay

// Waits ten seconds before trying to connect again.
internal suspend fun BluetoothLeService.connectAfterDelay() {
	// The wait suspends rather than blocks, so cancelling the calling coroutine skips the
	// reconnect.
	delay(10000L)
	startConnectBle()
}
