/*
 * Reads at most one TaskInfo from a Room query inside a database transaction. call runs the query
 * and reads the first row's five columns into a TaskInfo; it returns null when the query yields no
 * rows. The query object is not released after call. It is released only in finalize, so it stays
 * usable across repeated calls until the callable is collected.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryTaskListCallable implements Callable {
    public final TaskInfoDao database;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() throws Exception {
        // The outer finally calls endTransaction() on every path, including when opening or reading the cursor
        // throws.
        this.database.__db.beginTransaction();
        Object result;
        try {
            RoomDatabase db = this.database.__db;
            RoomSQLiteQuery query = this.query;
            String taskListKeyValue = null;
            result = null;
            Cursor cursor = DBUtil.query(db, query, false);

            try {
                // A missing column throws here, so the cursor is closed and the transaction ends
                // without being marked successful.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int taskListKey = CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key");
                int dailyTag = CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag");
                int isModule = CursorUtil.getColumnIndexOrThrow(cursor, "is_module");
                int isUgc = CursorUtil.getColumnIndexOrThrow(cursor, "is_ugc");
                // Only the first row is read; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    String idValue;
                    // A null id or task_list_key is kept as null in the TaskInfo, while the three
                    // int columns are read without null checks.
                    if (cursor.isNull(id)) {
                        idValue = null;
                    } else {
                        idValue = cursor.getString(id);
                    }

                    if (!cursor.isNull(taskListKey)) {
                        taskListKeyValue = cursor.getString(taskListKey);
                        result = taskListKeyValue;
                    }

                    int dailyTagValue = cursor.getInt(dailyTag);
                    int isModuleValue = cursor.getInt(isModule);
                    int isUgcValue = cursor.getInt(isUgc);
                    result = new TaskInfo(dailyTagValue, isModuleValue, isUgcValue, idValue, taskListKeyValue);
                }

                // Marked successful only after the row has been read, so any earlier exception
                // ends the transaction unsuccessfully.
                this.database.__db.setTransactionSuccessful();
            } finally {
                cursor.close();
            }
        } finally {
            this.database.__db.endTransaction();
        }

        return result;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    public QueryTaskListCallable(TaskInfoDao database, RoomSQLiteQuery query) {
        super();
        this.database = database;
        this.query = query;
    }
}
