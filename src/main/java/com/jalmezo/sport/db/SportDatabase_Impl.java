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

import q0.u.d;
import q0.u.j;
import q0.u.l;

@SuppressWarnings("unchecked")
public final class SportDatabase_Impl extends SportDatabase {
    /**
     * Volatile so the double-checked lock below hands other threads a fully built DAO.
     */
    public volatile TrainingDao _workoutDao;
    @Override
    public TrainingDao getWorkoutDao() {
        if (_workoutDao != null) {
            return _workoutDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two racing callers still share one
                // TrainingDaoImpl.
                if(_workoutDao == null) {
                    _workoutDao = new TrainingDaoImpl(this);
                }
                return _workoutDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Deleting every row and vacuuming are blocking work, so this call is rejected on the main
        // thread.
        super.assertNotMainThread();
        final q0.w.a.b _db = super.getOpenHelper().H();
        try {
            super.beginTransaction();
            _db.i("DELETE FROM `workout_list_repos`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.I("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside an open transaction, so it comes only after
            // endTransaction, and only when X() is false.
            if (!_db.X()) {
                _db.i("VACUUM");
            }
        }
    }

    @Override
    public j createInvalidationTracker() {
        // There are no shadow tables or views, so workout_list_repos is the only table tracked for
        // changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new j(this, _shadowTablesMap, _viewTables, "workout_list_repos");
    }

    @Override
    public q0.w.a.c createOpenHelper(d configuration) {
        final l _openCallback = new l(configuration, new l.a(1) {
            @Override
            public void a(final q0.w.a.b _db) {
                // `index` is quoted because INDEX is an SQL keyword. These columns must match the
                // ones checked in g(), or validation reports a mismatch.
                _db.i("CREATE TABLE IF NOT EXISTS `workout_list_repos` (`indexInSortResponse` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` INTEGER NOT NULL, `index` INTEGER NOT NULL, `training_type` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_list` TEXT NOT NULL)");
                _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash string passed after the callback
                // below.
                _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ffb14d37e5efea1d8683917d0f14b80')");
            }
            @Override
            public void b(final q0.w.a.b _db) {
                _db.i("DROP TABLE IF EXISTS `workout_list_repos`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each registered callback is only null-checked. A null entry throws
                        // NullPointerException, and nothing else is invoked.
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }
            @Override
            public void c(final q0.w.a.b _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }
            @Override
            public void d(final q0.w.a.b _db) {
                // mDatabase is set before the invalidation tracker is initialised with the same
                // handle.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }
            @Override
            public void e(final q0.w.a.b _db) {
            }
            @Override
            public void f(final q0.w.a.b _db) {
                q0.u.s.b.a(_db);
            }
            @Override
            public l.b g(final q0.w.a.b _db) {
                final HashMap<String, q0.u.s.c.a> _columnsWorkoutListRepos = new HashMap<String, q0.u.s.c.a>(8);
                _columnsWorkoutListRepos.put("indexInSortResponse", new q0.u.s.c.a("indexInSortResponse", "INTEGER", true, 0, null, 1));
                // Only id has 1 in the fourth argument, matching its role as the single PRIMARY
                // KEY column.
                _columnsWorkoutListRepos.put("id", new q0.u.s.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsWorkoutListRepos.put("number", new q0.u.s.c.a("number", "INTEGER", true, 0, null, 1));
                _columnsWorkoutListRepos.put("index", new q0.u.s.c.a("index", "INTEGER", true, 0, null, 1));
                _columnsWorkoutListRepos.put("training_type", new q0.u.s.c.a("training_type", "TEXT", true, 0, null, 1));
                _columnsWorkoutListRepos.put("title", new q0.u.s.c.a("title", "TEXT", true, 0, null, 1));
                _columnsWorkoutListRepos.put("subtitle", new q0.u.s.c.a("subtitle", "TEXT", true, 0, null, 1));
                _columnsWorkoutListRepos.put("image_list", new q0.u.s.c.a("image_list", "TEXT", true, 0, null, 1));
                final HashSet<q0.u.s.c.b> _foreignKeysWorkoutListRepos = new HashSet<q0.u.s.c.b>(0);
                final HashSet<q0.u.s.c.d> _indicesWorkoutListRepos = new HashSet<q0.u.s.c.d>(0);
                final q0.u.s.c _infoWorkoutListRepos = new q0.u.s.c("workout_list_repos", _columnsWorkoutListRepos, _foreignKeysWorkoutListRepos, _indicesWorkoutListRepos);
                final q0.u.s.c _existingWorkoutListRepos = q0.u.s.c.a(_db, "workout_list_repos");
                // Any difference between the expected and existing table info gives a failed
                // result that names the TrainingBean entity and prints both descriptions.
                if (! _infoWorkoutListRepos.equals(_existingWorkoutListRepos)) {
                    return new l.b(false, "workout_list_repos(com.jalmezo.sport.data.api.response.TrainingBean).\n"
                            + " Expected:\n" + _infoWorkoutListRepos + "\n"
                            + " Found:\n" + _existingWorkoutListRepos);
                }
                return new l.b(true, null);
            }
        }, "5ffb14d37e5efea1d8683917d0f14b80", "952e578d401c1d05d6dd6c571dc825ed");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails fast with IllegalArgumentException before the helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final q0.w.a.g.c _factory = (q0.w.a.g.c) configuration.a;
        return new q0.w.a.g.b(_context, _name, _openCallback, false);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // TrainingDao needs no type converters, hence the empty list.
        _typeConvertersMap.put(TrainingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
