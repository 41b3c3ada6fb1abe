/*
 * When invoked, logs acquisitionScaleByte and writes it to characteristic ffe3 under service ffe0
 * on the same BLE device. The write's result goes to WriteDeviceTypeCallback, which disconnects
 * that device.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.mobi.device.bluetoothLe.bleTool.bleWrite
import com.garvefen.mobi.device.data.DeviceInfo
import com.clj.fastble.data.BleDevice

import timber.log.Timber

import java.util.Arrays

internal class WriteDeviceTypeLambda(
	val bleDevice: BleDevice,
	private val deviceTypeByte: ByteArray,
	private val acquisitionScaleByte: ByteArray,
	private val service: BluetoothLeService,
	private val deviceInfo: DeviceInfo,
) : (ByteArray) -> Unit {
	override fun invoke(it: ByteArray) {
		Timber.i("BluetoothLeService-write:${Arrays.toString(acquisitionScaleByte)}")
		// The incoming byte array is not used; only the stored acquisitionScaleByte is sent.
		service.bleManager.bleWrite(
			bleDevice,
			"0000ffe0-0000-1000-8000-00805f9b34fb",
			"ffe3",
			acquisitionScaleByte,
			WriteDeviceTypeCallback(this)
		)
	}
}
