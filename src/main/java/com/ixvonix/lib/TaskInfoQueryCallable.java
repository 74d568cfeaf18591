package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/** Runs a task_info query for a LiveData: the first matching row, or null. */
public final class TaskInfoQueryCallable implements Callable<TaskInfo> {
    public final TaskInfoDao dao;
    public final RoomSQLiteQuery query;

    public TaskInfoQueryCallable(TaskInfoDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public TaskInfo call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int taskListKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_list_key");
            return new TaskInfo(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "daily_tag")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_module")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_ugc")),
                    cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                    cursor.isNull(taskListKeyIndex) ? null : cursor.getString(taskListKeyIndex));
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
