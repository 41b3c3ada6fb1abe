/*
 * When invoked with a motion-data callback and a device type below 4, it clears the service's
 * firstConnect flag and passes a RenewFtmsDeviceTypeCallback to uninitializedBox.isFalse.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack
import com.garvefen.mobi.device.tools.isFalse

internal class RenewFtmsDeviceTypeLambda(
	private val device: MobiDeviceEntity,
	private val service: BluetoothLeService,
	val deviceType: Int,
) : (DeviceMotionDataCallBack) -> Unit {
	override fun invoke(callback: DeviceMotionDataCallBack) {
		// A deviceType of 4 or more does nothing.
		if (deviceType < 4) {
			service.firstConnect = false
			device.uninitializedBox.isFalse(
				RenewFtmsDeviceTypeCallback(
					this,
					callback
				)
			)
		}
	}
}
