/*
 * Marks a device as disconnected in the database by its address, running the DAO write on the IO
 * dispatcher.
 */
package com.garvefen.mobi.device.bluetoothLe

import com.garvefen.database.db.MobiDB
import com.garvefen.database.db.entity.MobiDeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateDisconnectStatus(mobiDeviceEntity: MobiDeviceEntity) {
    withContext(Dispatchers.IO) {
        MobiDB.database.deviceDao()
            .updateConnectStatus(mobiDeviceEntity.address, false)
    }
}
