/*
 * Reads and writes task_info rows as TaskInfo objects over a RoomDatabase. insert hands the entity
 * to TaskInfoInsertionAdapter inside a transaction. findById binds the id into a pooled SELECT and
 * maps the first row. On both success and failure it closes the cursor, releases the query and
 * ends the transaction.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TaskInfoDao implements AppDao {
    public final RoomDatabase __db;
    public final TaskInfoInsertionAdapter __insertionAdapterOfTaskInfo;
    public final DeleteTaskStatement __preparedStmtOfDeleteById;
    /** The same database and delete statement under the names DeleteTaskAction uses. */
    public final RoomDatabase db;
    public final DeleteTaskStatement deleteByIdStatement;

    public TaskInfoDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfTaskInfo = new TaskInfoInsertionAdapter(roomDatabase);
        new DeleteAllTasksStatement(roomDatabase);
        this.__preparedStmtOfDeleteById = new DeleteTaskStatement(roomDatabase);
        this.db = roomDatabase;
        this.deleteByIdStatement = this.__preparedStmtOfDeleteById;
    }

    /**
     * The adapter uses INSERT OR REPLACE, so an existing row with the same id is overwritten. endTransaction()
     * sits in finally and also runs when the insert throws.
     */
    public final long insert(TaskInfo taskInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row.
            long insertAndReturnId = this.__insertionAdapterOfTaskInfo.insertAndReturnId(taskInfo);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    public final TaskInfo findById(String str) {
        // Takes a pooled query with one argument slot; release() below returns it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task_info WHERE id = ?", 1);
        // A null id binds SQL NULL. Since id = NULL is never true in SQL, the lookup then finds no
        // row and returns null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        TaskInfo taskInfo = null;
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // Each lookup throws if the result lacks that column, before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int taskListKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key");
                int dailyTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag");
                int isModuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_module");
                int isUgcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_ugc");
                // Only the first row is read, and an empty result leaves taskInfo null. The
                // constructor takes the three int columns first, then id and task_list_key.
                if (cursor.moveToFirst()) {
                    taskInfo = new TaskInfo(cursor.getInt(dailyTagIndex), cursor.getInt(isModuleIndex), cursor.getInt(isUgcIndex), cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(taskListKeyIndex) ? null : cursor.getString(taskListKeyIndex));
                }
                // On success the transaction is marked successful, then the cursor is closed and
                // the query released before returning. The catch does the same cleanup and
                // rethrows.
                this.__db.setTransactionSuccessful();
                cursor.close();
                query.release();
                return taskInfo;
            } catch (Throwable th) {
                cursor.close();
                query.release();
                throw th;
            }
        } finally {
            this.__db.endTransaction();
        }
    }
}
