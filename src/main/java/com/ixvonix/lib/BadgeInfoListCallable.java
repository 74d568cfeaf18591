package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs a badge_info query for a LiveData: every row, in the query's order. */
public final class BadgeInfoListCallable implements Callable<List<BadgeInfo>> {
    /**
     * Holds the DAO for its database; each call() queries that database again.
     */
    public final BadgeInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BadgeInfoListCallable(BadgeInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<BadgeInfo> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Sized to the row count up front; an empty result gives an empty list, never null.
            List<BadgeInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(BadgeInfoDaoImpl.read(cursor));
            }
            return list;
        } finally {
            // Closed even when reading a row throws, so a failed read does not leak the cursor.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is released only when this callable is collected, because Room may run call()
        // again whenever the table changes.
        query.release();
    }
}
