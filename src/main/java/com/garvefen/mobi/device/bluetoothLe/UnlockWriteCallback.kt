/*
 * When invoked, sets isUnlock0x02VerBLe on the service, then runs block; the byte array is
 * ignored.
 */
package com.garvefen.mobi.device.bluetoothLe

internal class UnlockWriteCallback(
	private val service: BluetoothLeService,
	private val block: () -> Unit,
) : (ByteArray) -> Unit {

	override fun invoke(it: ByteArray) {
		service.isUnlock0x02VerBLe = true
		block.invoke()
	}
}
