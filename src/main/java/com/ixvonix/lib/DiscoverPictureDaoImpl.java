/*
 * Reads and writes rows of the discover_picture_info table through Room. Each row holds a user id,
 * a task list JSON string, an int task list type and a date string, and these queries match the
 * type against 1 or 2. The read methods bind user and date into a pooled query and map each cursor
 * row's five columns into a DiscoverPictureInfo. They close the cursor and release the query in a
 * finally block. Writes go through one shared insertion adapter or one of two shared update
 * statements, each run inside a transaction on the same database. Each type 1 method has a type 2
 * twin that differs only in the task_list_type value its SQL matches.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

import java.util.ArrayList;

public final class DiscoverPictureDaoImpl implements DiscoverPictureDao {
  /**
   * Database shared by every helper below; each method checks it with
   * assertNotSuspendingTransaction before use, and the write methods open their transactions on
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR IGNORE statement used by both insert and insertInfo.
   */
  public final DiscoverPictureInsertAdapter __insertionAdapterOfDiscoverPictureInfo;

  /**
   * Compiled UPDATE for task_list_type 1 rows, acquired at the start of updateTaskListJsonType1
   * and released in its finally block.
   */
  public final UpdateTaskListType1Statement __updateTaskListType1Statement;

  /**
   * Same role as the field above, for updateTaskListJsonType2 and task_list_type 2 rows.
   */
  public final UpdateTaskListType2Statement __updateTaskListType2Statement;

  /**
   * All helpers are built on the one database passed in here, and being final they are never
   * swapped for others.
   */
  public DiscoverPictureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscoverPictureInfo = new DiscoverPictureInsertAdapter(__db);
    this.__updateTaskListType1Statement = new UpdateTaskListType1Statement(__db);
    this.__updateTaskListType2Statement = new UpdateTaskListType2Statement(__db);
  }

  /**
   * The insert runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when the insert returns without
   * throwing, while endTransaction() runs on every path. The SQL is INSERT OR IGNORE, so a conflicting row is
   * skipped and the result is -1 rather than an exception.
   */
  @Override
  public long insert(final DiscoverPictureInfo discoverPictureInfo) {
    // Room's check that this blocking call is not running inside a suspending transaction; it
    // comes before beginTransaction, so nothing has been opened when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDiscoverPictureInfo.insertAndReturnId(discoverPictureInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the type 1 row for this exact user and date, or null when none matches. A null
   * argument is bound as SQL NULL, and because NULL = NULL is not true in SQL, such a call returns
   * null.
   */
  public DiscoverPictureInfo findByUserAndDateType1(final String userId, final String date) {
    final String _sql = "SELECT * FROM discover_picture_info WHERE user_id = ? AND date = ? AND task_list_type = 1";
    // Takes a query object with two bind slots from Room's pool; the finally block releases it
    // back once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 is user_id and slot 2 is date, matching the order of the ? marks in the SQL above.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here rather than yielding a wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTaskListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_json");
      final int _cursorIndexOfTaskListType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_type");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final DiscoverPictureInfo _result;
      // Only the first row is read. If several rows share this user, date and type, the rest are
      // ignored, and with no ORDER BY the query does not fix which one comes first.
      if (_cursor.moveToFirst()) {
        final int _tmpDiscoverPictureId;
        _tmpDiscoverPictureId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        // Text columns are checked with isNull so a stored NULL becomes a Java null, while id and
        // task_list_type are read with getInt without that check.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTaskListJson;
        if (_cursor.isNull(_cursorIndexOfTaskListJson)) {
          _tmpTaskListJson = null;
        } else {
          _tmpTaskListJson = _cursor.getString(_cursorIndexOfTaskListJson);
        }
        final int _tmpTaskListType;
        _tmpTaskListType = _cursor.getInt(_cursorIndexOfTaskListType);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        // The constructor takes id and type before the three strings, an order unlike the column
        // order, so any change to that constructor must be matched here and in the other readers.
        _result = new DiscoverPictureInfo(_tmpDiscoverPictureId,_tmpTaskListType,_tmpUserId,_tmpTaskListJson,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on every path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as findByUserAndDateType1 but with task_list_type = 2; binding, single-row read
   * and the null result behave the same way.
   */
  @Override
  public DiscoverPictureInfo findByUserAndDateType2(final String userId, final String date) {
    final String _sql = "SELECT * FROM discover_picture_info WHERE user_id = ? AND date = ? AND task_list_type = 2";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTaskListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_json");
      final int _cursorIndexOfTaskListType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_type");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final DiscoverPictureInfo _result;
      if (_cursor.moveToFirst()) {
        final int _tmpDiscoverPictureId;
        _tmpDiscoverPictureId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTaskListJson;
        if (_cursor.isNull(_cursorIndexOfTaskListJson)) {
          _tmpTaskListJson = null;
        } else {
          _tmpTaskListJson = _cursor.getString(_cursorIndexOfTaskListJson);
        }
        final int _tmpTaskListType;
        _tmpTaskListType = _cursor.getInt(_cursorIndexOfTaskListType);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result = new DiscoverPictureInfo(_tmpDiscoverPictureId,_tmpTaskListType,_tmpUserId,_tmpTaskListJson,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every type 1 row for the user whose date is strictly greater than the argument, so a
   * row dated exactly that value is left out. When nothing matches, including when either argument
   * is null, the result is an empty list, not null.
   */
  public ArrayList<DiscoverPictureInfo> listLaterThanDateType1(final String userId, final String date) {
    final String _sql = "SELECT * FROM discover_picture_info WHERE user_id = ? AND date > ? AND task_list_type = 1";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTaskListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_json");
      final int _cursorIndexOfTaskListType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_type");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized from getCount() up front, and moveToNext starts before the first row, so
      // the loop adds each row once.
      final ArrayList<DiscoverPictureInfo> _result = new ArrayList<DiscoverPictureInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscoverPictureInfo _item;
        final int _tmpDiscoverPictureId;
        _tmpDiscoverPictureId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTaskListJson;
        if (_cursor.isNull(_cursorIndexOfTaskListJson)) {
          _tmpTaskListJson = null;
        } else {
          _tmpTaskListJson = _cursor.getString(_cursorIndexOfTaskListJson);
        }
        final int _tmpTaskListType;
        _tmpTaskListType = _cursor.getInt(_cursorIndexOfTaskListType);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item = new DiscoverPictureInfo(_tmpDiscoverPictureId,_tmpTaskListType,_tmpUserId,_tmpTaskListJson,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Type 2 counterpart of listLaterThanDateType1, differing only in the task_list_type value in
   * its SQL.
   */
  public ArrayList<DiscoverPictureInfo> listLaterThanDateType2(final String userId, final String date) {
    final String _sql = "SELECT * FROM discover_picture_info WHERE user_id = ? AND date > ? AND task_list_type = 2";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTaskListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_json");
      final int _cursorIndexOfTaskListType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_list_type");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final ArrayList<DiscoverPictureInfo> _result = new ArrayList<DiscoverPictureInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DiscoverPictureInfo _item;
        final int _tmpDiscoverPictureId;
        _tmpDiscoverPictureId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpTaskListJson;
        if (_cursor.isNull(_cursorIndexOfTaskListJson)) {
          _tmpTaskListJson = null;
        } else {
          _tmpTaskListJson = _cursor.getString(_cursorIndexOfTaskListJson);
        }
        final int _tmpTaskListType;
        _tmpTaskListType = _cursor.getInt(_cursorIndexOfTaskListType);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item = new DiscoverPictureInfo(_tmpDiscoverPictureId,_tmpTaskListType,_tmpUserId,_tmpTaskListJson,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same steps as insert with the same adapter, so its return value follows the same
   * rules, including -1 for an ignored conflict.
   */
  public long insertInfo(final DiscoverPictureInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDiscoverPictureInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets task_list_json on the type 1 rows for this user and date and returns how many rows
   * changed. The result is 0 when no row matches, for example when userId or date is null, while a
   * null taskListJson stores NULL in the matched rows.
   */
  public int updateTaskListJsonType1(final String userId, final String date,
      final String taskListJson) {
    __db.assertNotSuspendingTransaction();
    // acquire() may hand back the compiled statement from an earlier call, so all three slots are
    // bound fresh below.
    final SupportSQLiteStatement _stmt = __updateTaskListType1Statement.acquire();
    int _argIndex = 1;
    // Slot 1 is the SET value and slots 2 and 3 are the WHERE values, because the placeholders
    // appear in that order in the UPDATE.
    if (taskListJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskListJson);
    }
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
    // As in insert, setTransactionSuccessful() is reached only when the update returns without throwing.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is handed back after endTransaction() on every path, so a later call can acquire
      // it again.
      __updateTaskListType1Statement.release(_stmt);
    }
  }

  /**
   * Type 2 counterpart of updateTaskListJsonType1, with the same bind order, transaction and
   * release, using the statement that targets task_list_type 2.
   */
  @Override
  public int updateTaskListJsonType2(final String userId, final String date,
      final String taskListJson) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateTaskListType2Statement.acquire();
    int _argIndex = 1;
    if (taskListJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskListJson);
    }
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
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateTaskListType2Statement.release(_stmt);
    }
  }
}
