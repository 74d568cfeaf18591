/*
 * Loads one badge quest task row through Room and maps it to a BadgeQuestTaskData, or returns null
 * when the query finds no rows. The query runs inside a transaction. The inner finally closes the
 * cursor, and the outer finally ends the transaction, which commits only if
 * setTransactionSuccessful was reached after the row was read. The loader owns its RoomSQLiteQuery
 * and releases it when the object is finalized.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class TaskRowLoader implements Callable {
    public final DatabaseHolder database;
    public final RoomSQLiteQuery query;

    public TaskRowLoader(DatabaseHolder database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override public final Object call() throws Exception {
        database.roomDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database.roomDatabase, this.query, false);
            try {
                // Columns are found by name, so the query's column order does not matter; a
                // missing column throws IllegalArgumentException before any row is read.
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                int imgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img");
                int img2Index = CursorUtil.getColumnIndexOrThrow(cursor, "img2");
                int openedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened_at");
                int hintRewardCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint_reward_count");
                int hintRewardedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint_rewarded");
                int adRewardCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_reward_count");
                int adRewardedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_rewarded");
                int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
                int inProgressTaskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_progress_task_id_list");
                int finishedTaskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finished_task_id_list");
                int collectedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collected_time");
                BadgeQuestTaskData result = null;
                // Only the first row is mapped and any further rows are ignored; an empty result
                // leaves result null.
                if (cursor.moveToFirst()) {
                    // Text columns are read only after an isNull check, so SQL NULL stays Java
                    // null.
                    String idStr = cursor.isNull(id) ? null : cursor.getString(id);
                    String nameStr = cursor.isNull(name) ? null : cursor.getString(name);
                    String descStr = cursor.isNull(description) ? null : cursor.getString(description);
                    String imgStr = cursor.isNull(imgIndex) ? null : cursor.getString(imgIndex);
                    String img2Str = cursor.isNull(img2Index) ? null : cursor.getString(img2Index);
                    // The timestamp and the four reward counters are read without a null check, as
                    // primitive long and int values.
                    long openedAt = cursor.getLong(openedAtIndex);
                    int hintRewardCount = cursor.getInt(hintRewardCountIndex);
                    int hintRewarded = cursor.getInt(hintRewardedIndex);
                    int adRewardCount = cursor.getInt(adRewardCountIndex);
                    int adRewarded = cursor.getInt(adRewardedIndex);
                    String taskIdListStr = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
                    String inProgressStr = cursor.isNull(inProgressTaskIdListIndex) ? null : cursor.getString(inProgressTaskIdListIndex);
                    String finishedStr = cursor.isNull(finishedTaskIdListIndex) ? null : cursor.getString(finishedTaskIdListIndex);
                    // collected_time is boxed, so a missing collection time stays null instead of
                    // becoming a number.
                    Long collectedTime = cursor.isNull(collectedTimeIndex) ? null : cursor.getLong(collectedTimeIndex);
                    result = new BadgeQuestTaskData(idStr, nameStr, descStr, imgStr, img2Str, openedAt, hintRewardCount, hintRewarded, adRewardCount, adRewarded, taskIdListStr, inProgressStr, finishedStr, collectedTime);
                }
                // The transaction is marked successful only after mapping; if a column lookup or a
                // read throws first, endTransaction rolls it back.
                database.roomDatabase.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            database.roomDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room's query pool so it can be reused for later queries.
        query.release();
    }
}
