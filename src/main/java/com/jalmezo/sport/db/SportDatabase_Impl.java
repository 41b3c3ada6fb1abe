/*
 * Room database implementation backed by a single table, workout_list_repos, which holds training
 * entries. The open helper built in createOpenHelper creates that table and a room_master_table
 * identity row for a new database, validates the live table against the expected column set, and
 * on open stores the database handle and starts the invalidation tracker. The DAO is built lazily
 * and then shared, so all callers of getWorkoutDao get one instance bound to this database.
 * clearAllTables empties the table inside a transaction, then checkpoints the write-ahead log and
 * vacuums to shrink the file.
 */
package com.jalmezo.sport.db;

import android.content.Context;

import app.training.data.TrainingDao;
import app.training.data.TrainingDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class SportDatabase_Impl extends SportDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block is seen fully built by
     * threads reading it on the unlocked fast path.
     */
    public volatile TrainingDao _workoutDao;
    @Override
    public TrainingDao getWorkoutDao() {
        if (_workoutDao != null) {
            return _workoutDao;
        } else {
            synchronized(this) {
                // The second null check under the lock stops two threads that both saw null on the
                // fast path from each building their own DAO.
                if(_workoutDao == null) {
                    _workoutDao = new TrainingDaoImpl(this);
                }
                return _workoutDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, since the delete, checkpoint and vacuum below all
        // block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `workout_list_repos`");
            super.setTransactionSuccessful();
        } finally {
            // Without the successful flag, for example when the DELETE throws, ending the
            // transaction rolls the delete back.
            super.endTransaction();
            // The full checkpoint writes logged pages back into the main database file so the
            // VACUUM that follows can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside an open transaction, so it comes only after
            // endTransaction, and only when no transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The schema has no full-text shadow tables and no views, so both maps stay empty and only
        // workout_list_repos is watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workout_list_repos");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version; the two hash strings passed after the delegate
        // are what Room checks against room_master_table to detect a schema change.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The index column is backtick-quoted because INDEX is an SQL keyword; id is the
                // autoincrement key and all other columns are NOT NULL, so inserts must supply
                // every one of them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_list_repos` (`indexInSortResponse` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` INTEGER NOT NULL, `index` INTEGER NOT NULL, `training_type` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_list` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below; INSERT OR
                // REPLACE keeps a single row if this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ffb14d37e5efea1d8683917d0f14b80')");
            }
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Runs when a destructive migration rebuilds the schema, so every stored training
                // entry is lost.
                _db.execSQL("DROP TABLE IF EXISTS `workout_list_repos`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each registered callback is told about the destructive migration.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }
            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // Keeps the opened handle for later queries and sets up change tracking before any
                // user callback sees the database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers so a migration starts without them; this
                // schema declares no full-text table.
                DBUtil.dropFtsSyncTriggers(_db);
            }
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Expected shape of each column: name, SQL type, NOT NULL flag, primary-key
                // position (1 only for id, 0 elsewhere) and no default value.
                final HashMap<String, TableInfo.Column> _columnsWorkoutListRepos = new HashMap<String, TableInfo.Column>(8);
                _columnsWorkoutListRepos.put("indexInSortResponse", new TableInfo.Column("indexInSortResponse", "INTEGER", true, 0, null, 1));
                _columnsWorkoutListRepos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWorkoutListRepos.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
                _columnsWorkoutListRepos.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsWorkoutListRepos.put("training_type", new TableInfo.Column("training_type", "TEXT", true, 0, null, 1));
                _columnsWorkoutListRepos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsWorkoutListRepos.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
                _columnsWorkoutListRepos.put("image_list", new TableInfo.Column("image_list", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutListRepos = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWorkoutListRepos = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWorkoutListRepos = new TableInfo("workout_list_repos", _columnsWorkoutListRepos, _foreignKeysWorkoutListRepos, _indicesWorkoutListRepos);
                // Reads the table as it exists on disk; equals compares columns, foreign keys and
                // indices, so any added, dropped or retyped column fails validation.
                final TableInfo _existingWorkoutListRepos = TableInfo.read(_db, "workout_list_repos");
                if (! _infoWorkoutListRepos.equals(_existingWorkoutListRepos)) {
                    // The message names the entity class and prints both shapes; for example, a
                    // missing subtitle column would appear only under Expected.
                    return new RoomOpenHelper.ValidationResult(false, "workout_list_repos(com.jalmezo.sport.data.api.response.TrainingBean).\n"
                            + " Expected:\n" + _infoWorkoutListRepos + "\n"
                            + " Found:\n" + _existingWorkoutListRepos);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5ffb14d37e5efea1d8683917d0f14b80", "952e578d401c1d05d6dd6c571dc825ed");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Checked before the factory is called because the SupportSQLiteOpenHelper configuration
        // builder needs a context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration builds the actual SQLite helper, wired to the Room
        // callback above so creation, opening and migration all go through it.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name).callback(_openCallback).build());
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(TrainingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
