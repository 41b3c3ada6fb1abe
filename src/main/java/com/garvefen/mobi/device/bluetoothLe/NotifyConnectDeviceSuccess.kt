/*
 * Moves the app into the connected state after a BLE link succeeds. It marks the in-memory current
 * device entity as connected, replaces the stored row for the connected device on the IO
 * dispatcher, logs, sets the shared MobiDeviceInfo state to CONNECTED and refreshes the service
 * notification.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.MobiDeviceEntity
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 *
 *  * 通知设备已连接各个组件切换到连接状态
 *
 * @param currentDevice MobiDeviceEntity
 */
internal suspend fun BluetoothLeService.notifyConnectDeviceSuccessWork(currentDevice: MobiDeviceEntity) {
	val currentMobiDeviceEntity = MobiDeviceInfo.currentMobiDeviceEntity
	// Updates MobiDeviceInfo's own entity, which need not be currentDevice; when it is null,
	// nothing is changed here.
	currentMobiDeviceEntity?.apply {
		connectStatus = true
		connectTime = System.currentTimeMillis()
	}
	//刷新数据库
	withContext(Dispatchers.IO) {
		MobiDB.database.deviceDao().apply {
			deleteDevice(currentDevice.address)
			insert(currentDevice)
		}
	}
	Timber.i("BluetoothLeService-subscribe 已成功连接 ${currentDevice.alias}--autoConnect:${MobiDeviceInfo.autoConnect}")
	MobiDeviceInfo.setMobiDeviceConnectState(MobiDeviceState.CONNECTED)
	setNotification()
}
