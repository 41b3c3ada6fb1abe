/*
 * Declares the storage calls for sport records, which are looked up, rewritten and deleted by
 * their start-time string; the suspend methods need a coroutine, the plain ones do not.
 */
package com.garvefen.database.db.dao

import com.garvefen.database.db.entity.SportDataEntity

interface SportDataDao {
    suspend fun loadAllSportData(): List<SportDataEntity>

    suspend fun loadSportData(startTime: String): SportDataEntity?

    // 插入数据
    suspend fun insert(dc: SportDataEntity)

    suspend fun update(sportDataEntity: SportDataEntity)

    suspend fun deleteSportData(startTime: String)

    fun sportDataCount(): Long

    fun updateSportData(startTime: String, uploadData: String)

    fun delete(sportDataEntity: SportDataEntity)
}
