/*
 * Runs when a BLE device disconnects. It first marks the device's address as not connected in the
 * database on the IO dispatcher, then compares that address with the current exercise device and
 * the current heart-rate device. A match clears the matching global state, shows a toast, and for
 * the exercise device also resets it and calls startConnectBle.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.base.ext.toast
import com.garvefen.database.db.MobiDB
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState
import com.garvefen.mobi.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConnectMobiBleDeviceDisconnect(
    val service: ConnectMobiBleGattCallback
) {
    suspend fun run() {
        // The suspend call waits for the database write to finish before any in-memory state is
        // changed.
        withContext(Dispatchers.IO) {
            MobiDB.database.deviceDao().updateConnectStatus(
                service.needConnectDevice.address,
                false
            )
        }
        Timber.w(
            "BluetoothLeService-updateConnectStatus"
                    + "成功" + service.needConnectDevice.address + "设备已断开" + MobiDeviceInfo.currentMobiDeviceEntity?.address + " , " + MobiDeviceInfo.currentHeartRateDeviceEntity?.address
        )
        MobiDeviceInfo.currentMobiDeviceEntity?.let {
            // The two checks are independent, so an address matching both entities runs both
            // branches.
            if (service.needConnectDevice.address == it.address) {
                service.service.getString(R.string.device_disconnected).toast()
                MobiDeviceInfo.mobiDeviceConnectState = MobiDeviceState.DISCONNECTED
                // The entity is cleared before setNotification, resetDevice and startConnectBle,
                // so those calls run with no current exercise device.
                MobiDeviceInfo.currentMobiDeviceEntity = null
                service.service.setNotification()
                service.service.resetDevice()
                Timber.w("BluetoothLeService-updateConnectStatus")
                service.service.startConnectBle()
            }
        }
        MobiDeviceInfo.currentHeartRateDeviceEntity?.let {
            if (service.needConnectDevice.address == it.address) {
                service.service.getString(R.string.device_heart_disconnected).toast()
                // Posts a heart rate of 0 with the extra true argument before the heart-rate
                // entity is cleared.
                service.service.postHeartData(0, true)
                MobiDeviceInfo.heartRateDeviceConnectState = MobiDeviceState.DISCONNECTED
                MobiDeviceInfo.currentHeartRateDeviceEntity = null
            }
        }
    }

}
