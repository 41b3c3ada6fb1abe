package com.garvefen.database.db.dao

import com.garvefen.database.db.entity.MobiDeviceEntity

/**
 * Every method is a suspending function: call them only from a coroutine. Rows are addressed by a
 * String key.
 */
interface DeviceDao {

    suspend fun loadAllDevicesJob(): List<MobiDeviceEntity>

    suspend fun loadingDevice(key: String): MobiDeviceEntity?

    suspend fun loadLastDeviceJob(): MobiDeviceEntity?

    suspend fun insert(mobiDeviceEntity: MobiDeviceEntity)

    suspend fun delete(mobiDeviceEntity: MobiDeviceEntity)

    suspend fun update(mobiDeviceEntity: MobiDeviceEntity)

    suspend fun deleteDevice(key: String)

    suspend fun updateConnectStatus(key: String, isConnected: Boolean)

}
