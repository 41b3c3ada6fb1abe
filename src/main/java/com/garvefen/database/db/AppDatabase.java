package com.garvefen.database.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.garvefen.database.db.dao.DeviceDao;
import com.garvefen.database.db.dao.SportDataDao;

/**
 * The app's own database: the machines it knows (device) and the rides not yet uploaded
 * (sportData). Its schema is in AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final String NAME = "mobi_device";

    public abstract DeviceDao deviceDao();

    public abstract SportDataDao sportDataDao();

    public static AppDatabase database() {
        return Room.databaseBuilder(Utils.getApp(), AppDatabase.class, NAME)
                .fallbackToDestructiveMigration()
                .build();
    }
}
