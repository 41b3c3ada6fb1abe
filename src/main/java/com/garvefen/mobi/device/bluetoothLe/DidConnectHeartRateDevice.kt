/*
 * Records that the current heart-rate device connected: it stamps the device as connected with the
 * current time, then writes its database row again on the IO dispatcher and publishes the
 * CONNECTED state.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.MobiDB
import com.garvefen.mobi.device.MobiDeviceInfo
import com.garvefen.mobi.device.MobiDeviceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DidConnectHeartRateDevice() {
    MobiDeviceInfo.currentHeartRateDeviceEntity?.let {
        it.connectStatus = true
        it.connectTime = System.currentTimeMillis()
    }
    withContext(Dispatchers.IO) {
        MobiDeviceInfo.currentHeartRateDeviceEntity?.let {
            MobiDB.database.deviceDao().deleteDevice(it.address)
        }
        // currentHeartRateDeviceEntity must be set before this call, because the !! throws if it
        // is null.
        MobiDB.database.deviceDao().insert(MobiDeviceInfo.currentHeartRateDeviceEntity!!)
        MobiDeviceInfo.setHeartRateDeviceConnectState(MobiDeviceState.CONNECTED)
    }
}
