/*
 * Room database root that exposes stored training data through a single DAO getter.
 */
package com.jalmezo.sport.db;

import androidx.room.RoomDatabase;

import app.training.data.TrainingDao;

public abstract class SportDatabase extends RoomDatabase {
    public abstract TrainingDao getWorkoutDao();
}
