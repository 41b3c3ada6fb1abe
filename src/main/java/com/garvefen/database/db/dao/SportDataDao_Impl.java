/*
 * Room data-access implementation for the sportData table, whose rows hold a startTime string and
 * an uploadData string and are matched by startTime. The constructor builds the insert, delete and
 * update adapters and two shared statements once, and the methods reuse them. insert, update,
 * deleteSportData, loadAllSportData and loadSportData take a Continuation and run their work
 * through CoroutinesRoom.execute. delete, updateSportData and sportDataCount run on the caller's
 * thread after asserting they are not inside a suspending transaction. Each write runs between
 * beginTransaction and endTransaction, so it commits only after setTransactionSuccessful is
 * reached.
 */
package com.garvefen.database.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvefen.database.db.entity.SportDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportDataDao_Impl implements SportDataDao {
  private final RoomDatabase __db;
  // With INSERT OR REPLACE, a uniqueness conflict replaces the existing row instead of failing the
  // insert.
  private final EntityInsertionAdapter<SportDataEntity> __insertionAdapterOfSportDataEntity;
  private final EntityDeletionOrUpdateAdapter<SportDataEntity> __deletionAdapterOfSportDataEntity;
  private final EntityDeletionOrUpdateAdapter<SportDataEntity> __updateAdapterOfSportDataEntity;
  // A SharedSQLiteStatement reuses one compiled statement, so every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSportData;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSportData;

  public SportDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportDataEntity = new EntityInsertionAdapter<SportDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is startTime and parameter 2 is uploadData; bind must use this order.
        return "INSERT OR REPLACE INTO `sportData` (`startTime`,`uploadData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportDataEntity value) {
        // Null fields are bound as SQL NULL rather than skipped, so every parameter is always
        // bound.
        if (value.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getStartTime());
        }
        if (value.getUploadData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUploadData());
        }
      }
    };
    this.__deletionAdapterOfSportDataEntity = new EntityDeletionOrUpdateAdapter<SportDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sportData` WHERE `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportDataEntity value) {
        // A null startTime compares as NULL in the WHERE clause, which matches no row, so deleting
        // such an entity removes nothing.
        if (value.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getStartTime());
        }
      }
    };
    this.__updateAdapterOfSportDataEntity = new EntityDeletionOrUpdateAdapter<SportDataEntity>(__db) {
      @Override
      public String createQuery() {
        // startTime is bound both as the new value and in the WHERE clause, so this update cannot
        // change a row's startTime; it only rewrites uploadData of the row with the same
        // startTime.
        return "UPDATE OR REPLACE `sportData` SET `startTime` = ?,`uploadData` = ? WHERE `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportDataEntity value) {
        if (value.getStartTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getStartTime());
        }
        if (value.getUploadData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUploadData());
        }
        // Third parameter repeats startTime for the WHERE clause.
        if (value.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartTime());
        }
      }
    };
    this.__preparedStmtOfDeleteSportData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sportData WHERE startTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSportData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sportData SET uploadData=? WHERE startTime = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final SportDataEntity sportDataEntity) {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSportDataEntity.handle(sportDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSportData(final String startTime,
      Continuation<? super Unit> continuation) {
    // The true flag tells Room this callable writes, so it runs in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire before binding; the finally block releases the statement only after the
        // transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSportData.acquire();
        // A null startTime matches no row under SQL equality, so nothing is deleted.
        if (startTime == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, startTime);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSportData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final SportDataEntity entity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportDataEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAllSportData(Continuation<? super List<? extends SportDataEntity>> continuation) {
    final String _sql = "SELECT * FROM sportData";
    // Acquired outside the callable and released in its finally block after the cursor closes; 0
    // is the number of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<? extends SportDataEntity>>() {
      @Override
      public List<? extends SportDataEntity> call() throws Exception {
        // Passing false and null means the cursor is not copied and no cancellation signal is
        // used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the table lacks the column, rather than reading index -1.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfUploadData = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadData");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<SportDataEntity> _result = new ArrayList<SportDataEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportDataEntity _item;
            final String _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpUploadData = _cursor.getString(_cursorIndexOfUploadData);
            _item = new SportDataEntity(_tmpStartTime,_tmpUploadData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadSportData(final String startTime,
      Continuation<? super SportDataEntity> continuation) {
    final String _sql = "SELECT * FROM sportData WHERE startTime = ?";
    // One argument slot for the startTime placeholder, bound before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (startTime == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, startTime);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<SportDataEntity>() {
      @Override
      public SportDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfUploadData = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadData");
          final SportDataEntity _result;
          // Only the first matching row is read, so if several rows share a startTime one is
          // returned; no match returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpUploadData = _cursor.getString(_cursorIndexOfUploadData);
            _result = new SportDataEntity(_tmpStartTime,_tmpUploadData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public long sportDataCount() {
    final String _sql = "SELECT count(*) FROM sportData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(*) returns one row; the 0L path covers a cursor that has no row.
      if(_cursor.moveToFirst()) {
        return _cursor.getLong(0);
      }
      return 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object update(final SportDataEntity sportDataEntity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches the row by the entity's startTime; if none matches, the update changes nothing
          // and does not throw.
          __updateAdapterOfSportDataEntity.handle(sportDataEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites only uploadData of rows with the given startTime; the arguments are bound in SQL
  // order, uploadData first.
  @Override
  public void updateSportData(final String startTime, final String uploadData) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSportData.acquire();
    if (uploadData == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uploadData);
    }
    if (startTime == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, startTime);
    }
    __db.beginTransaction();
    try {
      // If no row has this startTime, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSportData.release(_stmt);
    }
  }
}
