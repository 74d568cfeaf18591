/*
 * Runs a Room query inside a transaction and maps every row into a list of BadgeQuestTaskData.
 * call() looks up the column indexes once by name, then walks the cursor building one item per
 * row. It marks the transaction successful only after all rows are mapped. The query object is
 * released only when this callable is finalized.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskListQuery implements Callable {

    /**
     * Its database field is used both to run the query and to open and end the transaction.
     */
    public final DatabaseHolder dao;

    /**
     * Not released after call(), only in finalize(), so it stays usable for as long as this object
     * is reachable.
     */
    public final RoomSQLiteQuery query;

    public TaskListQuery(DatabaseHolder dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        // Begun before the query so that the read happens inside it. The outer finally ends the
        // transaction even if the query or the mapping throws.
        dao.database.beginTransaction();

        java.util.List _result;
        try {
            Cursor _cursor = DBUtil.query(dao.database, query, false);

            try {
                // Looked up once, by name, before the loop. If any of the fourteen columns is
                // missing from the result, the lookup throws, so the query must select all of
                // them.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                int _cursorIndexOfImg2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img2");
                int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "opened_at");
                int _cursorIndexOfHintRewardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_reward_count");
                int _cursorIndexOfHintRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "hint_rewarded");
                int _cursorIndexOfAdRewardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_reward_count");
                int _cursorIndexOfAdRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_rewarded");
                int _cursorIndexOfTaskIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id_list");
                int _cursorIndexOfInProgressTaskIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "in_progress_task_id_list");
                int _cursorIndexOfFinishedTaskIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "finished_task_id_list");
                int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collected_time");
                // Sized to the row count; an empty result gives an empty list, never null.
                java.util.List _result2 = new ArrayList<>(_cursor.getCount());

                // The cursor starts before the first row, so the first moveToNext lands on row 0,
                // and false ends the loop.
                while (_cursor.moveToNext()) {
                    Long _tmpCollectedTime;
                    String _tmpId;
                    // For text columns, SQL NULL becomes null rather than an empty string.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }

                    String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }

                    String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }

                    String _tmpImg;
                    if (_cursor.isNull(_cursorIndexOfImg)) {
                        _tmpImg = null;
                    } else {
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                    }

                    String _tmpImg2;
                    if (_cursor.isNull(_cursorIndexOfImg2)) {
                        _tmpImg2 = null;
                    } else {
                        _tmpImg2 = _cursor.getString(_cursorIndexOfImg2);
                    }

                    // These five are read as primitives with no null check, so they never come
                    // back as null; the two rewarded flags arrive as their stored int values.
                    long _tmpOpenedAt = _cursor.getLong(_cursorIndexOfOpenedAt);
                    int _tmpHintRewardCount = _cursor.getInt(_cursorIndexOfHintRewardCount);
                    int _tmpHintRewarded = _cursor.getInt(_cursorIndexOfHintRewarded);
                    int _tmpAdRewardCount = _cursor.getInt(_cursorIndexOfAdRewardCount);
                    int _tmpAdRewarded = _cursor.getInt(_cursorIndexOfAdRewarded);
                    String _tmpTaskIdList;
                    if (_cursor.isNull(_cursorIndexOfTaskIdList)) {
                        _tmpTaskIdList = null;
                    } else {
                        _tmpTaskIdList = _cursor.getString(_cursorIndexOfTaskIdList);
                    }

                    String _tmpInProgressTaskIdList;
                    if (_cursor.isNull(_cursorIndexOfInProgressTaskIdList)) {
                        _tmpInProgressTaskIdList = null;
                    } else {
                        _tmpInProgressTaskIdList = _cursor.getString(_cursorIndexOfInProgressTaskIdList);
                    }

                    String _tmpFinishedTaskIdList;
                    if (_cursor.isNull(_cursorIndexOfFinishedTaskIdList)) {
                        _tmpFinishedTaskIdList = null;
                    } else {
                        _tmpFinishedTaskIdList = _cursor.getString(_cursorIndexOfFinishedTaskIdList);
                    }

                    // collected_time is the only numeric column kept nullable: a NULL here gives a
                    // null Long, not 0.
                    if (_cursor.isNull(_cursorIndexOfCollectedTime)) {
                        _tmpCollectedTime = null;
                    } else {
                        _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
                    }

                    // Arguments follow the column order above. Swapping two values of the same
                    // type, such as the three id-list strings, would still compile but would fill
                    // the wrong fields.
                    BadgeQuestTaskData _item = new BadgeQuestTaskData(_tmpId, _tmpName, _tmpDescription, _tmpImg, _tmpImg2, _tmpOpenedAt, _tmpHintRewardCount, _tmpHintRewarded, _tmpAdRewardCount, _tmpAdRewarded, _tmpTaskIdList, _tmpInProgressTaskIdList, _tmpFinishedTaskIdList, _tmpCollectedTime);
                    _result2.add(_item);
                }

                _result = _result2;
                // Marks the transaction successful only after every row is mapped. Any exception
                // leaves it unmarked when endTransaction() ends it.
                dao.database.setTransactionSuccessful();
            } finally {
                // The cursor is closed in the inner finally, before the outer finally ends the
                // transaction.
                _cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }

        // Reached only when every row mapped without an exception; otherwise the exception
        // propagates after the transaction is ended.
        return _result;
    }

    @Override
    public final void finalize() {
        // finalize runs when the garbage collector reclaims this object, not at a fixed point, so
        // the timing of the query's release is not predictable.
        query.release();
    }

}
