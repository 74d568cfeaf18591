/*
 * Room data access for ExecuteState rows in execute_state. Both write methods leave row binding to
 * ExecuteStateInsertionAdapter. getAll queries the whole table, newest updated_time first, and
 * maps each cursor row to an ExecuteState by column name. The constructor ties the adapter and
 * statement objects to the same RoomDatabase whose transactions every method opens and closes.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;

/**
 * Room access to the execute_state table. Every operation runs between database.beginTransaction() and
 * database.endTransaction().
 */
public final class ExecuteStateDao implements ExecuteStateAccess {
    public final ExecuteStateDeleteByIdStatement deleteByIdStatement;
    public final RoomDatabase database;
    public final ExecuteStateInsertionAdapter insertionAdapter;

    public ExecuteStateDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ExecuteStateInsertionAdapter(__db);
        new ExecuteStateDeleteAllStatement(__db);
        this.deleteByIdStatement = new ExecuteStateDeleteByIdStatement(__db);
    }

    /**
     * setTransactionSuccessful() is reached only if the insert returns normally, while endTransaction() runs on every path, including
     * a thrown insert. Rows that clash with stored ones are replaced, per the adapter's INSERT OR
     * REPLACE.
     */
    public final void insertAll(ArrayList states) {
        // This check comes before beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(states);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the SQLite row id of the inserted row. When INSERT OR REPLACE first deletes a
     * clashing row, the id is that of the newly inserted row.
     */
    public final long insertState(ExecuteState state) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned value comes from insertAndReturnId and is passed back only after setTransactionSuccessful()
            // has run.
            long _result = this.insertionAdapter.insertAndReturnId(state);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    public final ArrayList getAll() {
        // The query has no ? placeholders, so it is acquired with zero bind arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM execute_state ORDER BY updated_time DESC", 0);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, false);
            try {
                // Column indexes are resolved once, by name, before the loop. A missing column
                // throws IllegalArgumentException, so the table must have all seven columns.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfExecutedRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "executed_regions");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_time");
                int _cursorIndexOfSectionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_count");
                int _cursorIndexOfSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds");
                int _cursorIndexOfLockColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_color");
                // The list is sized from the row count. An empty table yields an empty list, never
                // null.
                ArrayList arrayList = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // The three text columns are checked with isNull and stay null for SQL NULL,
                    // so ExecuteState may receive a null id, regions or status.
                    String _tmpId = null;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    String _tmpExecutedRegions = null;
                    if (_cursor.isNull(_cursorIndexOfExecutedRegions)) {
                    } else {
                        _tmpExecutedRegions = _cursor.getString(_cursorIndexOfExecutedRegions);
                    }
                    String _tmpStatus = null;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    // Numeric columns are read without a null check, and Android's cursor returns
                    // 0 for a NULL numeric field.
                    long _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                    int _tmpSectionCount = _cursor.getInt(_cursorIndexOfSectionCount);
                    int _tmpSeconds = _cursor.getInt(_cursorIndexOfSeconds);
                    int _tmpLockColor = _cursor.getInt(_cursorIndexOfLockColor);
                    // Arguments follow the column list order: id, executed_regions, status,
                    // updated_time, section_count, seconds, lock_color.
                    ExecuteState _item = new ExecuteState(_tmpId, _tmpExecutedRegions, _tmpStatus, _tmpUpdatedTime, _tmpSectionCount, _tmpSeconds, _tmpLockColor);
                    arrayList.add(_item);
                }
                // The transaction is marked successful only after every row is mapped. An
                // exception while mapping skips this, so endTransaction does not commit.
                this.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed and the statement released before the outer finally runs
                // endTransaction().
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
