package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.bluetoothLe.bleTool.disconnectDevice

// Disconnects the device once the scale bytes were written.
internal class WriteDeviceTypeCallback(
	private val outer: WriteDeviceTypeLambda,
) : (ByteArray) -> Unit {
	/**
	 * The response bytes are ignored; any completed write leads to the disconnect.
	 */
	override fun invoke(it: ByteArray) {
		disconnectDevice(outer.bleDevice.device.address)
	}
}
