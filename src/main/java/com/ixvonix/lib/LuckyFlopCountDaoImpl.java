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

  public final LuckyFlopCountUpdateStatement __preparedStmtOfUpdateFlippedCount;

  public LuckyFlopCountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLuckyFlopCountInfo = new LuckyFlopCountInsertionAdapter(__db);
    this.__preparedStmtOfUpdateFlippedCount = new LuckyFlopCountUpdateStatement(__db);
  }

  // f() runs in finally even if the insert throws, and r() is reached only when the insert
  // succeeds.
  @Override
  public void insert(final LuckyFlopCountInfo info) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfLuckyFlopCountInfo.insert(info);
      this.__db.r();
    } finally {
      this.__db.f();
    }
  }

  @Override
  public int updateFlippedCount(final int count, final String userId, final String date) {
    this.__db.b();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFlippedCount.acquire();
    int _argIndex = 1;
    _stmt.T(_argIndex, count);
    _argIndex = 2;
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
    this.__db.c();
    try {
      final int _result = _stmt.v();
      this.__db.r();
      return _result;
    } finally {
      this.__db.f();
      this.__preparedStmtOfUpdateFlippedCount.release(_stmt);
    }
  }

  @Override
  public LuckyFlopCountInfo findByUserAndDate(final String userId, final String date) {
    final String _sql = "SELECT * FROM lucky_flop_count_info WHERE user_id = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.i(2, _sql);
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
    this.__db.b();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      final int _cursorIndexOfRowId = CursorUtil.b(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.b(_cursor, "user_id");
      final int _cursorIndexOfFlippedCount = CursorUtil.b(_cursor, "flipped_count");
      final int _cursorIndexOfDate = CursorUtil.b(_cursor, "date");
      final LuckyFlopCountInfo _result;
      // Only the first row is read, and any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpUserId;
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
      _cursor.close();
      _statement.release();
    }
  }
}
