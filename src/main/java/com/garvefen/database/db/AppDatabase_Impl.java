/*
 * Builds the open helper that creates two tables at schema version 1: device, keyed by address,
 * and sportData, keyed by startTime. It also writes Room's identity hash beside them. On open it
 * hands the database to Room and starts the invalidation tracker over both tables, so observers
 * learn of writes. clearAllTables empties both tables in one transaction, then checkpoints the log
 * and vacuums the file. Each DAO is built on its first request and reused afterwards.
 */
package com.garvefen.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvefen.database.db.dao.DeviceDao;
import com.garvefen.database.db.dao.DeviceDao_Impl;
import com.garvefen.database.db.dao.SportDataDao;
import com.garvefen.database.db.dao.SportDataDao_Impl;

/**
 * Room's implementation of AppDatabase (what room-compiler would write): the tables that
 * DeviceDao_Impl and SportDataDao_Impl read and write.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper,
     * which compares it with the stored value when an existing file is opened.
     */
    private static final String IDENTITY_HASH = "3c1d5f6a9b2e4d7c8a0f1e2d3c4b5a69";

    /**
     * volatile so that the double-checked creation in deviceDao and sportDataDao publishes a fully
     * built DAO to other threads.
     */
    private volatile DeviceDao _deviceDao;
    private volatile SportDataDao _sportDataDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1: because AppDatabase sets fallbackToDestructiveMigration, a file at another
        // version has its tables dropped through dropAllTables and then created again.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // One row per machine address; the text fields for firmware, serial and type
                // names, and the two index INTEGERs, may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `name` TEXT, `alias` TEXT, "
                        + "`second` INTEGER NOT NULL, `connectStatus` INTEGER NOT NULL, `connectTime` INTEGER NOT NULL, "
                        + "`bleProtocolVer` INTEGER NOT NULL, `resistanceMAX` INTEGER NOT NULL, `supportTmall` INTEGER NOT NULL, "
                        + "`resistanceMode` INTEGER NOT NULL, `battery` INTEGER NOT NULL, `uninitializedBox` INTEGER NOT NULL, "
                        + "`firmwareVersion` TEXT, `serialNumber` TEXT, `modelNumber` TEXT, `machineType` TEXT, "
                        + "`deviceSerialNumber` TEXT, `deviceTypeName` TEXT, `deviceSubtypeName` TEXT, `imageId` TEXT, "
                        + "`deviceTypeIndex` INTEGER, `deviceSubtypeIndex` INTEGER, PRIMARY KEY(`address`))");
                // One row per ride start time; uploadData holds the ride's payload as text and may
                // be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sportData` (`startTime` TEXT NOT NULL, `uploadData` TEXT, "
                        + "PRIMARY KEY(`startTime`))");
                // Room's bookkeeping table: INSERT OR REPLACE on the fixed id keeps exactly one
                // row, holding the current hash.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the app's tables; the master table stays, and createAllTables
                // overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `device`");
                db.execSQL("DROP TABLE IF EXISTS `sportData`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Hands the open connection to RoomDatabase before the tracker starts on that same
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before a migration runs; with no such
                // tables here, it finds none to drop.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH);
        // The factory from the configuration opens the file named there, and the callback above
        // drives create, open and migrate.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the tables listed here produce change notifications for observers.
        return new InvalidationTracker(this, "device", "sportData");
    }

    @Override
    public void clearAllTables() {
        // Both deletes run in one transaction, so either both tables are emptied or neither is.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `device`");
            db.execSQL("DELETE FROM `sportData`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, even when a delete throws: the checkpoint writes log pages back
            // into the file, and VACUUM, which SQLite refuses inside a transaction, is skipped
            // while an outer one is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DeviceDao deviceDao() {
        // Double-checked creation: the lock is taken only until the DAO exists; after that, the
        // volatile read alone returns it.
        if (_deviceDao == null) {
            synchronized (this) {
                if (_deviceDao == null) {
                    _deviceDao = new DeviceDao_Impl(this);
                }
            }
        }
        return _deviceDao;
    }

    @Override
    public SportDataDao sportDataDao() {
        // Same double-checked creation as deviceDao, under the same lock on this database.
        if (_sportDataDao == null) {
            synchronized (this) {
                if (_sportDataDao == null) {
                    _sportDataDao = new SportDataDao_Impl(this);
                }
            }
        }
        return _sportDataDao;
    }
}
