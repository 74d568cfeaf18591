package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;

/**
 * Room data access for unlock_task_info; the insert adapter and clear statement are built once and
 * reused.
 */
public final class UnlockTaskDao implements UnlockTaskInfoDao {
    public final UnlockTaskInsertionAdapter __insertionAdapterOfUnlockTaskInfo;
    public final RoomDatabase __db;
    public final UnlockTaskClearStatement __preparedStmtOfClearAll;

    public UnlockTaskDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUnlockTaskInfo = new UnlockTaskInsertionAdapter(database);
        this.__preparedStmtOfClearAll = new UnlockTaskClearStatement(database);
    }

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.i(0, "SELECT * FROM unlock_task_info");
        this.__db.b();
        this.__db.c();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int idIndex = CursorUtil.b(cursor, "id");
                int unlockByIndex = CursorUtil.b(cursor, "unlock_by");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String taskId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    // UnlockTaskInfo takes id first, then unlock_by, matching the column order.
                    arrayList.add(new UnlockTaskInfo(taskId, cursor.isNull(unlockByIndex) ? null : cursor.getString(unlockByIndex)));
                }
                this.__db.r();
                return arrayList;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.f();
        }
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfUnlockTaskInfo.insert(arrayList);
            this.__db.r();
        } finally {
            this.__db.f();
        }
    }
}
