/*
 * Keeps workout entries in the local Room database through the workout DAO and offers a
 * delete-then-insert that runs as one transaction.
 */
package com.jalmezo.sport.data.repository

import androidx.room.withTransaction
import com.jalmezo.sport.data.api.response.TrainingBean
import com.jalmezo.sport.db.SportDatabase

class WorkoutLocalDataSource(
    private val db: SportDatabase
) : ILocalDataSource {
    suspend fun insertWorkoutList(workoutList: List<TrainingBean>) {
        db.getWorkoutDao().insertAll(workoutList)
    }

    suspend fun fetchWorkoutList(): List<TrainingBean> = db.getWorkoutDao().getAll()

    suspend fun clearAndInsertNewData(workoutList: List<TrainingBean>) {
        // Inside withTransaction, the delete and the insert commit together, so a failing insert
        // rolls back and keeps the earlier rows.
        db.withTransaction {
            val dao = db.getWorkoutDao()
            dao.deleteAll()
            insertWorkoutList(workoutList)
        }
    }
}
