/*
 * A Room DAO for the unlock_task_info table that reads every row as UnlockTaskInfo and inserts a
 * batch of them. Both operations run inside a transaction on the shared RoomDatabase, and inserts
 * go through UnlockTaskInsertionAdapter.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;

public final class UnlockTaskDao implements UnlockTaskInfoDao {
    public final UnlockTaskInsertionAdapter __insertionAdapterOfUnlockTaskInfo;
    public final RoomDatabase __db;
    public final UnlockTaskClearStatement __preparedStmtOfClearAll;
    /** The database and the clear statement again, under the names the save-game sync uses. */
    public final RoomDatabase database;
    /**
     * The same object as __preparedStmtOfClearAll, so either field draws from one statement pool.
     */
    public final UnlockTaskClearStatement deleteAllStatement;

    public UnlockTaskDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUnlockTaskInfo = new UnlockTaskInsertionAdapter(database);
        this.__preparedStmtOfClearAll = new UnlockTaskClearStatement(database);
        this.database = database;
        this.deleteAllStatement = this.__preparedStmtOfClearAll;
    }

    @Override
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unlock_task_info", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int unlockByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlock_by");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String taskId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    // The id column becomes the object's task id and unlock_by becomes its second
                    // argument, and NULL in either column becomes a null string.
                    arrayList.add(new UnlockTaskInfo(taskId, cursor.isNull(unlockByIndex) ? null : cursor.getString(unlockByIndex)));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE statement once for each
            // element.
            this.__insertionAdapterOfUnlockTaskInfo.insert(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
