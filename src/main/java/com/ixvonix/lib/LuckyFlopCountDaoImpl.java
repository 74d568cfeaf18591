/*
 * Stores and reads per-user, per-date flip counts in the lucky_flop_count_info table through Room.
 * insert passes rows to LuckyFlopCountInsertionAdapter, updateFlippedCount binds its arguments
 * into the shared LuckyFlopCountUpdateStatement, and findByUserAndDate runs a one-off SELECT and
 * maps the first row to a LuckyFlopCountInfo. Each method first asserts it is not inside a
 * suspending transaction, and both writes run inside a transaction on the same RoomDatabase.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.LuckyFlopCountInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LuckyFlopCountDaoImpl implements LuckyFlopCountDao {
  public final RoomDatabase __db;

  public final LuckyFlopCountInsertionAdapter __insertionAdapterOfLuckyFlopCountInfo;

  // One prepared UPDATE serves every call, so each call must acquire it and release it in the same
  // finally block for the next caller to reuse it.
  public final LuckyFlopCountUpdateStatement __preparedStmtOfUpdateFlippedCount;

  public LuckyFlopCountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLuckyFlopCountInfo = new LuckyFlopCountInsertionAdapter(__db);
    this.__preparedStmtOfUpdateFlippedCount = new LuckyFlopCountUpdateStatement(__db);
  }

  // endTransaction() runs in finally even if the insert throws, and setTransactionSuccessful() is reached only when the insert
  // succeeds.
  @Override
  public void insert(final LuckyFlopCountInfo info) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfLuckyFlopCountInfo.insert(info);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public int updateFlippedCount(final int count, final String userId, final String date) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFlippedCount.acquire();
    // Indexes are 1-based and follow the placeholder order in the UPDATE: flipped_count, then
    // user_id, then date.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    // A null userId binds SQL NULL, and "user_id = NULL" never matches in SQL, so such a call
    // changes no rows and returns 0; the same holds for a null date.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    this.__db.beginTransaction();
    try {
      // The result is the number of rows changed, e.g. 1 when exactly one row has that user and
      // date, 0 when none does.
      final int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back even when the update
      // or the commit throws.
      this.__preparedStmtOfUpdateFlippedCount.release(_stmt);
    }
  }

  @Override
  public LuckyFlopCountInfo findByUserAndDate(final String userId, final String date) {
    final String _sql = "SELECT * FROM lucky_flop_count_info WHERE user_id = ? AND date = ?";
    // Takes a pooled query object sized for the two placeholders; release in the finally block
    // below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      // Each lookup throws if the result set lacks that column, so a schema mismatch surfaces here
      // rather than as wrong field values.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFlippedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flipped_count");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final LuckyFlopCountInfo _result;
      // Only the first matching row is read, and no match yields null, so callers must handle a
      // missing record; further rows for the same user and date are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpUserId;
        // Text columns are checked for NULL so they map to Java null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpFlippedCount;
        _tmpFlippedCount = _cursor.getInt(_cursorIndexOfFlippedCount);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result = new LuckyFlopCountInfo(_tmpRowId,_tmpUserId,_tmpFlippedCount,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every path, including an
      // exception while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
