/*
 * Reports the given RenewFtmsDeviceTypeLambda's deviceType to a motion-data callback as a
 * MobiDeviceType with a fixed 0xff byte.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.entity.MobiDeviceType
import com.garvefen.mobi.device.callback.DeviceMotionDataCallBack

internal class RenewFtmsDeviceTypeCallback(
	private val outer: RenewFtmsDeviceTypeLambda,
	private val callback: DeviceMotionDataCallBack,
) : () -> Unit {
	override fun invoke() {
		callback.updateDeviceType(MobiDeviceType(outer.deviceType, 0xff.toByte()))
	}
}
