/*
 * Maps device records between MobiDeviceEntity objects and rows of the SQLite table `device`,
 * implementing DeviceDao on top of Room. The constructor builds reusable statement holders once,
 * and every public method wraps its work in a Callable handed to CoroutinesRoom.execute, so Kotlin
 * callers use each method as a suspend function. Write methods run inside an explicit transaction,
 * while read methods run a SELECT, copy each cursor row column by column into a new entity, and
 * close the cursor. The five columns from deviceTypeName to deviceSubtypeIndex hold the nested
 * MobiDeviceType, so writes flatten it into those columns and reads rebuild it from them.
 */
package com.garvefen.database.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.garvefen.database.db.entity.MobiDeviceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DeviceDao over a single RoomDatabase; all fields are final and set once in the
 * constructor, so one instance can be shared by every caller of that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Database that every adapter, shared statement and query below runs against; all transactions
  // are begun and ended on it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so inserting a device whose key already exists
  // replaces the old row instead of failing.
  private final EntityInsertionAdapter<MobiDeviceEntity> __insertionAdapterOfMobiDeviceEntity;

  // Deletes one row matched only by the entity's address; no other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<MobiDeviceEntity> __deletionAdapterOfMobiDeviceEntity;

  // Rewrites every column of the row whose address equals the entity's address.
  private final EntityDeletionOrUpdateAdapter<MobiDeviceEntity> __updateAdapterOfMobiDeviceEntity;

  // Reusable compiled statement behind deleteDevice; it must be acquired before binding and
  // released afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  // Reusable compiled statement behind updateConnectStatus, with the same acquire and release rule
  // as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateConnectStatus;

  // Only builds the adapters and statement holders; no SQL runs here, because each createQuery is
  // called lazily when a statement is first needed.
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobiDeviceEntity = new EntityInsertionAdapter<MobiDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // The 22 placeholders follow the column list exactly, and bind below must fill them in the
        // same order: address is 1, the booleans are 4, 5, 9 and 12, and the five MobiDeviceType
        // columns are 18 to 22.
        return "INSERT OR REPLACE INTO `device` (`address`,`name`,`alias`,`second`,`connectStatus`,`connectTime`,`bleProtocolVer`,`resistanceMAX`,`supportTmall`,`resistanceMode`,`battery`,`uninitializedBox`,`firmwareVersion`,`serialNumber`,`modelNumber`,`machineType`,`deviceSerialNumber`,`deviceTypeName`,`deviceSubtypeName`,`imageId`,`deviceTypeIndex`,`deviceSubtypeIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills each placeholder from the entity; nullable strings get bindNull instead of
      // bindString, while primitive fields are always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, MobiDeviceEntity value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        // SQLite has no boolean type, so each boolean is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getSecond() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getConnectStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // connectTime is bound as a long, so its full range is kept; the read queries sort newest
        // first on this column.
        stmt.bindLong(6, value.getConnectTime());
        stmt.bindLong(7, value.getBleProtocolVer());
        stmt.bindLong(8, value.getResistanceMAX());
        final int _tmp_2;
        _tmp_2 = value.getSupportTmall() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getResistanceMode());
        stmt.bindLong(11, value.getBattery());
        final int _tmp_3;
        _tmp_3 = value.getUninitializedBox() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFirmwareVersion());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSerialNumber());
        }
        if (value.getModelNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModelNumber());
        }
        if (value.getMachineType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMachineType());
        }
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceSerialNumber());
        }
        // The nested MobiDeviceType is flattened into columns 18 to 22; its two index fields are
        // primitives and are bound even when its strings are null.
        final com.garvefen.database.db.entity.MobiDeviceType _tmpDeviceType = value.getDeviceType();
        if (_tmpDeviceType != null) {
          if (_tmpDeviceType.getDeviceTypeName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpDeviceType.getDeviceTypeName());
          }
          if (_tmpDeviceType.getDeviceSubtypeName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDeviceType.getDeviceSubtypeName());
          }
          if (_tmpDeviceType.getImageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDeviceType.getImageId());
          }
          stmt.bindLong(21, _tmpDeviceType.getDeviceTypeIndex());
          stmt.bindLong(22, _tmpDeviceType.getDeviceSubtypeIndex());
        } else {
          // A missing MobiDeviceType leaves all five columns NULL, which is exactly the case the
          // readers map back to a null device type, so a null survives a round trip.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.__deletionAdapterOfMobiDeviceEntity = new EntityDeletionOrUpdateAdapter<MobiDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by address alone; a null address binds NULL, and `address = NULL` is
        // never true in SQL, so such an entity deletes nothing.
        return "DELETE FROM `device` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobiDeviceEntity value) {
        // Only the key column is bound because the delete statement has a single placeholder.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
      }
    };
    this.__updateAdapterOfMobiDeviceEntity = new EntityDeletionOrUpdateAdapter<MobiDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 22 set the columns in the insert order and placeholder 23 selects the
        // row; both 1 and 23 receive the same address, so an update can never move a record to a
        // new address.
        return "UPDATE OR REPLACE `device` SET `address` = ?,`name` = ?,`alias` = ?,`second` = ?,`connectStatus` = ?,`connectTime` = ?,`bleProtocolVer` = ?,`resistanceMAX` = ?,`supportTmall` = ?,`resistanceMode` = ?,`battery` = ?,`uninitializedBox` = ?,`firmwareVersion` = ?,`serialNumber` = ?,`modelNumber` = ?,`machineType` = ?,`deviceSerialNumber` = ?,`deviceTypeName` = ?,`deviceSubtypeName` = ?,`imageId` = ?,`deviceTypeIndex` = ?,`deviceSubtypeIndex` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobiDeviceEntity value) {
        // Positions 1 to 22 repeat the insertion binding one for one, so any column change must be
        // made in both bind methods and both SQL strings.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        final int _tmp;
        _tmp = value.getSecond() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getConnectStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getConnectTime());
        stmt.bindLong(7, value.getBleProtocolVer());
        stmt.bindLong(8, value.getResistanceMAX());
        final int _tmp_2;
        _tmp_2 = value.getSupportTmall() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getResistanceMode());
        stmt.bindLong(11, value.getBattery());
        final int _tmp_3;
        _tmp_3 = value.getUninitializedBox() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFirmwareVersion());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSerialNumber());
        }
        if (value.getModelNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModelNumber());
        }
        if (value.getMachineType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMachineType());
        }
        if (value.getDeviceSerialNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceSerialNumber());
        }
        final com.garvefen.database.db.entity.MobiDeviceType _tmpDeviceType = value.getDeviceType();
        if (_tmpDeviceType != null) {
          if (_tmpDeviceType.getDeviceTypeName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpDeviceType.getDeviceTypeName());
          }
          if (_tmpDeviceType.getDeviceSubtypeName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDeviceType.getDeviceSubtypeName());
          }
          if (_tmpDeviceType.getImageId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDeviceType.getImageId());
          }
          stmt.bindLong(21, _tmpDeviceType.getDeviceTypeIndex());
          stmt.bindLong(22, _tmpDeviceType.getDeviceSubtypeIndex());
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Binds the WHERE clause's address; with a null address no row matches and the update
        // changes nothing.
        if (value.getAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row for a bare address string, so a caller can delete a device without
        // building a whole entity.
        final String _query = "DELETE FROM device WHERE address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConnectStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the connectStatus column, leaving the stored connectTime and other fields
        // untouched.
        final String _query = "UPDATE device SET connectStatus=? WHERE address = ?";
        return _query;
      }
    };
  }

  // Suspend-style insert: the returned Object is either the Unit result or the coroutine
  // suspension marker, and the true flag tells Room to run the Callable on its transaction
  // executor.
  @Override
  public Object insert(final MobiDeviceEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert commit or roll back as one unit, even though
        // it is a single statement.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMobiDeviceEntity.insert(entity);
          // Marks the transaction for commit; if insert throws, this line is skipped and
          // endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure so the transaction is always closed and the database
          // lock is released.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend-style delete of a single entity by its address, run in its own transaction on Room's
  // transaction executor.
  @Override
  public Object delete(final MobiDeviceEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the address and executes the DELETE; the affected-row count it returns is
          // discarded, so deleting a missing device is not reported.
          __deletionAdapterOfMobiDeviceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend-style full update; if no stored row has the entity's address, the statement changes
  // nothing and no new row is inserted.
  @Override
  public Object update(final MobiDeviceEntity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE OR REPLACE built above; its changed-row count is discarded as
          // in delete.
          __updateAdapterOfMobiDeviceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by address through the shared compiled statement instead of an entity adapter; address
  // may be null, which then matches no row.
  @Override
  public Object deleteDevice(final String address, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the shared compiled statement when it is free, so the SQL is not
        // recompiled on each call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
        if (address == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, address);
        }
        // Binding happens before the transaction opens; only the execution itself is inside the
        // transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends, in finally, so it returns to the
          // holder even when the delete throws.
          __preparedStmtOfDeleteDevice.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets connectStatus for one address; the boolean is written as 1 or 0, for example true becomes
  // 1 in the first placeholder.
  @Override
  public Object updateConnectStatus(final String address, final boolean connectStatus,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameter order follows the SQL text: connectStatus is placeholder 1 and address is
        // placeholder 2.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConnectStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = connectStatus ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null address binds NULL, which matches no row, so the call then updates nothing.
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the shared statement is handed back in every outcome.
          __preparedStmtOfUpdateConnectStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every stored device, newest connectTime first; an empty table yields an empty list,
  // never null.
  @Override
  public Object loadAllDevicesJob(Continuation<? super List<? extends MobiDeviceEntity>> continuation) {
    final String _sql = "SELECT * FROM device ORDER BY connectTime desc";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments; it is released
    // in the finally block below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means this read is not wrapped in a transaction and runs on Room's query
    // executor.
    return CoroutinesRoom.execute(__db, false, new Callable<List<MobiDeviceEntity>>() {
      @Override
      public List<MobiDeviceEntity> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory, and the null argument
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if the SELECT * result lacks a named column.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfConnectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectStatus");
          final int _cursorIndexOfConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "connectTime");
          final int _cursorIndexOfBleProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bleProtocolVer");
          final int _cursorIndexOfResistanceMAX = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceMAX");
          final int _cursorIndexOfSupportTmall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTmall");
          final int _cursorIndexOfResistanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceMode");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfUninitializedBox = CursorUtil.getColumnIndexOrThrow(_cursor, "uninitializedBox");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
          final int _cursorIndexOfMachineType = CursorUtil.getColumnIndexOrThrow(_cursor, "machineType");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfDeviceTypeDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeName");
          final int _cursorIndexOfDeviceTypeDeviceSubtypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeName");
          final int _cursorIndexOfDeviceTypeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfDeviceTypeDeviceTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeIndex");
          final int _cursorIndexOfDeviceTypeDeviceSubtypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIndex");
          // The list is presized to the row count so adding rows does not regrow it.
          final List<MobiDeviceEntity> _result = new ArrayList<MobiDeviceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MobiDeviceEntity _item;
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSecond;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSecond);
            // Any nonzero stored value reads as true, so a stored 2 also becomes true, matching
            // the 1/0 written by the adapters.
            _tmpSecond = _tmp != 0;
            final boolean _tmpConnectStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectStatus);
            _tmpConnectStatus = _tmp_1 != 0;
            final long _tmpConnectTime;
            _tmpConnectTime = _cursor.getLong(_cursorIndexOfConnectTime);
            final int _tmpBleProtocolVer;
            _tmpBleProtocolVer = _cursor.getInt(_cursorIndexOfBleProtocolVer);
            final int _tmpResistanceMAX;
            _tmpResistanceMAX = _cursor.getInt(_cursorIndexOfResistanceMAX);
            final boolean _tmpSupportTmall;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSupportTmall);
            _tmpSupportTmall = _tmp_2 != 0;
            final int _tmpResistanceMode;
            _tmpResistanceMode = _cursor.getInt(_cursorIndexOfResistanceMode);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final boolean _tmpUninitializedBox;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUninitializedBox);
            _tmpUninitializedBox = _tmp_3 != 0;
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpMachineType;
            _tmpMachineType = _cursor.getString(_cursorIndexOfMachineType);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final com.garvefen.database.db.entity.MobiDeviceType _tmpDeviceType;
            // The nested MobiDeviceType is treated as absent only when all five of its columns are
            // NULL; one non-null column is enough to build an object.
            if (_cursor.isNull(_cursorIndexOfDeviceTypeDeviceTypeName)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceSubtypeName)
                && _cursor.isNull(_cursorIndexOfDeviceTypeImageId)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceTypeIndex)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceSubtypeIndex)) {
              _tmpDeviceType = null;
            } else {
              final int _tmpType;
              // getInt on a NULL column returns 0, so a device type whose index column is NULL but
              // whose name is set comes back with index 0.
              _tmpType = _cursor.getInt(_cursorIndexOfDeviceTypeDeviceTypeIndex);
              final byte _tmpStype;
              // The subtype index is read as a short and narrowed to a byte, keeping only the low
              // eight bits: a stored 200 becomes -56 and a stored 300 becomes 44.
              _tmpStype = (byte) _cursor.getShort(_cursorIndexOfDeviceTypeDeviceSubtypeIndex);
              // The two indexes go through the constructor, while the three strings are applied
              // afterwards through setters.
              _tmpDeviceType = new com.garvefen.database.db.entity.MobiDeviceType(_tmpType,_tmpStype);
              final String _tmpDeviceTypeName;
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeDeviceTypeName);
              _tmpDeviceType.setDeviceTypeName(_tmpDeviceTypeName);
              final String _tmpDeviceSubtypeName;
              _tmpDeviceSubtypeName = _cursor.getString(_cursorIndexOfDeviceTypeDeviceSubtypeName);
              _tmpDeviceType.setDeviceSubtypeName(_tmpDeviceSubtypeName);
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfDeviceTypeImageId);
              _tmpDeviceType.setImageId(_tmpImageId);
            }
            // The constructor takes deviceType fourth, right after alias, not in the table's
            // column order, so adding a field means checking this argument list separately.
            _item = new MobiDeviceEntity(_tmpAddress,_tmpName,_tmpAlias,_tmpDeviceType,_tmpSecond,_tmpConnectStatus,_tmpConnectTime,_tmpBleProtocolVer,_tmpResistanceMAX,_tmpSupportTmall,_tmpResistanceMode,_tmpBattery,_tmpUninitializedBox,_tmpFirmwareVersion,_tmpSerialNumber,_tmpModelNumber,_tmpMachineType,_tmpDeviceSerialNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when
          // building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the device with the largest connectTime whose deviceTypeName does not match
  // 'HEART_RATE', or null when none qualifies.
  @Override
  public Object loadLastDeviceJob(Continuation<? super MobiDeviceEntity> continuation) {
    // With no wildcard characters, NOT LIKE acts as a case-insensitive inequality for ASCII, so
    // 'heart_rate' is also excluded; a NULL deviceTypeName makes the condition NULL, so devices
    // without a type are skipped too.
    final String _sql = "SELECT * FROM device  WHERE deviceTypeName not like 'HEART_RATE' ORDER BY connectTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<MobiDeviceEntity>() {
      @Override
      public MobiDeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same lookups as in loadAllDevicesJob; the two row-mapping copies must stay in step
          // with each other and with the constructor.
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfConnectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectStatus");
          final int _cursorIndexOfConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "connectTime");
          final int _cursorIndexOfBleProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bleProtocolVer");
          final int _cursorIndexOfResistanceMAX = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceMAX");
          final int _cursorIndexOfSupportTmall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTmall");
          final int _cursorIndexOfResistanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceMode");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfUninitializedBox = CursorUtil.getColumnIndexOrThrow(_cursor, "uninitializedBox");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
          final int _cursorIndexOfMachineType = CursorUtil.getColumnIndexOrThrow(_cursor, "machineType");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfDeviceTypeDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeName");
          final int _cursorIndexOfDeviceTypeDeviceSubtypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeName");
          final int _cursorIndexOfDeviceTypeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfDeviceTypeDeviceTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeIndex");
          final int _cursorIndexOfDeviceTypeDeviceSubtypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIndex");
          final MobiDeviceEntity _result;
          // Only the first row is read; with limit 1 and descending connectTime that is the most
          // recently connected qualifying device.
          if(_cursor.moveToFirst()) {
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSecond;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSecond);
            _tmpSecond = _tmp != 0;
            final boolean _tmpConnectStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectStatus);
            _tmpConnectStatus = _tmp_1 != 0;
            final long _tmpConnectTime;
            _tmpConnectTime = _cursor.getLong(_cursorIndexOfConnectTime);
            final int _tmpBleProtocolVer;
            _tmpBleProtocolVer = _cursor.getInt(_cursorIndexOfBleProtocolVer);
            final int _tmpResistanceMAX;
            _tmpResistanceMAX = _cursor.getInt(_cursorIndexOfResistanceMAX);
            final boolean _tmpSupportTmall;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSupportTmall);
            _tmpSupportTmall = _tmp_2 != 0;
            final int _tmpResistanceMode;
            _tmpResistanceMode = _cursor.getInt(_cursorIndexOfResistanceMode);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final boolean _tmpUninitializedBox;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUninitializedBox);
            _tmpUninitializedBox = _tmp_3 != 0;
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpMachineType;
            _tmpMachineType = _cursor.getString(_cursorIndexOfMachineType);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final com.garvefen.database.db.entity.MobiDeviceType _tmpDeviceType;
            // Same all-five-NULL rule as the list query decides whether the returned entity has a
            // device type.
            if (_cursor.isNull(_cursorIndexOfDeviceTypeDeviceTypeName)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceSubtypeName)
                && _cursor.isNull(_cursorIndexOfDeviceTypeImageId)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceTypeIndex)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceSubtypeIndex)) {
              _tmpDeviceType = null;
            } else {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfDeviceTypeDeviceTypeIndex);
              final byte _tmpStype;
              // The same narrowing to a byte applies here, so a subtype index above 127 reads back
              // negative.
              _tmpStype = (byte) _cursor.getShort(_cursorIndexOfDeviceTypeDeviceSubtypeIndex);
              _tmpDeviceType = new com.garvefen.database.db.entity.MobiDeviceType(_tmpType,_tmpStype);
              final String _tmpDeviceTypeName;
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeDeviceTypeName);
              _tmpDeviceType.setDeviceTypeName(_tmpDeviceTypeName);
              final String _tmpDeviceSubtypeName;
              _tmpDeviceSubtypeName = _cursor.getString(_cursorIndexOfDeviceTypeDeviceSubtypeName);
              _tmpDeviceType.setDeviceSubtypeName(_tmpDeviceSubtypeName);
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfDeviceTypeImageId);
              _tmpDeviceType.setImageId(_tmpImageId);
            }
            _result = new MobiDeviceEntity(_tmpAddress,_tmpName,_tmpAlias,_tmpDeviceType,_tmpSecond,_tmpConnectStatus,_tmpConnectTime,_tmpBleProtocolVer,_tmpResistanceMAX,_tmpSupportTmall,_tmpResistanceMode,_tmpBattery,_tmpUninitializedBox,_tmpFirmwareVersion,_tmpSerialNumber,_tmpModelNumber,_tmpMachineType,_tmpDeviceSerialNumber);
          } else {
            // An empty result gives null rather than an exception, so callers must handle a
            // missing device.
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

  // Looks up one device by address; the query is built and its argument bound on the calling
  // thread before the read is handed to Room.
  @Override
  public Object loadingDevice(final String address, Continuation<? super MobiDeviceEntity> continuation)
      {
    final String _sql = "SELECT * FROM device WHERE address = ?";
    // The pooled query is acquired with room for one argument, matching the single placeholder in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, which never equals any stored address, so the lookup then returns
    // null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<MobiDeviceEntity>() {
      @Override
      public MobiDeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfConnectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectStatus");
          final int _cursorIndexOfConnectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "connectTime");
          final int _cursorIndexOfBleProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bleProtocolVer");
          final int _cursorIndexOfResistanceMAX = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceMAX");
          final int _cursorIndexOfSupportTmall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportTmall");
          final int _cursorIndexOfResistanceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "resistanceMode");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfUninitializedBox = CursorUtil.getColumnIndexOrThrow(_cursor, "uninitializedBox");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNumber");
          final int _cursorIndexOfMachineType = CursorUtil.getColumnIndexOrThrow(_cursor, "machineType");
          final int _cursorIndexOfDeviceSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerialNumber");
          final int _cursorIndexOfDeviceTypeDeviceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeName");
          final int _cursorIndexOfDeviceTypeDeviceSubtypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeName");
          final int _cursorIndexOfDeviceTypeImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfDeviceTypeDeviceTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeIndex");
          final int _cursorIndexOfDeviceTypeDeviceSubtypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubtypeIndex");
          final MobiDeviceEntity _result;
          // Only the first matching row is mapped; any further rows with the same address would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpSecond;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSecond);
            _tmpSecond = _tmp != 0;
            final boolean _tmpConnectStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfConnectStatus);
            _tmpConnectStatus = _tmp_1 != 0;
            final long _tmpConnectTime;
            _tmpConnectTime = _cursor.getLong(_cursorIndexOfConnectTime);
            final int _tmpBleProtocolVer;
            _tmpBleProtocolVer = _cursor.getInt(_cursorIndexOfBleProtocolVer);
            final int _tmpResistanceMAX;
            _tmpResistanceMAX = _cursor.getInt(_cursorIndexOfResistanceMAX);
            final boolean _tmpSupportTmall;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSupportTmall);
            _tmpSupportTmall = _tmp_2 != 0;
            final int _tmpResistanceMode;
            _tmpResistanceMode = _cursor.getInt(_cursorIndexOfResistanceMode);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final boolean _tmpUninitializedBox;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUninitializedBox);
            _tmpUninitializedBox = _tmp_3 != 0;
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpMachineType;
            _tmpMachineType = _cursor.getString(_cursorIndexOfMachineType);
            final String _tmpDeviceSerialNumber;
            _tmpDeviceSerialNumber = _cursor.getString(_cursorIndexOfDeviceSerialNumber);
            final com.garvefen.database.db.entity.MobiDeviceType _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeDeviceTypeName)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceSubtypeName)
                && _cursor.isNull(_cursorIndexOfDeviceTypeImageId)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceTypeIndex)
                && _cursor.isNull(_cursorIndexOfDeviceTypeDeviceSubtypeIndex)) {
              _tmpDeviceType = null;
            } else {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfDeviceTypeDeviceTypeIndex);
              final byte _tmpStype;
              // Narrowed to a byte as in the other readers, so the value round-trips only while
              // the stored index fits from -128 to 127.
              _tmpStype = (byte) _cursor.getShort(_cursorIndexOfDeviceTypeDeviceSubtypeIndex);
              _tmpDeviceType = new com.garvefen.database.db.entity.MobiDeviceType(_tmpType,_tmpStype);
              final String _tmpDeviceTypeName;
              _tmpDeviceTypeName = _cursor.getString(_cursorIndexOfDeviceTypeDeviceTypeName);
              _tmpDeviceType.setDeviceTypeName(_tmpDeviceTypeName);
              final String _tmpDeviceSubtypeName;
              _tmpDeviceSubtypeName = _cursor.getString(_cursorIndexOfDeviceTypeDeviceSubtypeName);
              _tmpDeviceType.setDeviceSubtypeName(_tmpDeviceSubtypeName);
              final String _tmpImageId;
              _tmpImageId = _cursor.getString(_cursorIndexOfDeviceTypeImageId);
              _tmpDeviceType.setImageId(_tmpImageId);
            }
            _result = new MobiDeviceEntity(_tmpAddress,_tmpName,_tmpAlias,_tmpDeviceType,_tmpSecond,_tmpConnectStatus,_tmpConnectTime,_tmpBleProtocolVer,_tmpResistanceMAX,_tmpSupportTmall,_tmpResistanceMode,_tmpBattery,_tmpUninitializedBox,_tmpFirmwareVersion,_tmpSerialNumber,_tmpModelNumber,_tmpMachineType,_tmpDeviceSerialNumber);
          } else {
            // No row for the address gives null, the same contract as loadLastDeviceJob.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query here frees both whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
