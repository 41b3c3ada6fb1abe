/*
 * Wraps a block as a no-argument function that runs it when invoked.
 */
package com.garvefen.mobi.device.bluetoothLe

internal class UnlockWritePermissionAction(private val block: () -> Unit) :
	() -> Unit {
	override fun invoke() {
		block.invoke()
	}
}
