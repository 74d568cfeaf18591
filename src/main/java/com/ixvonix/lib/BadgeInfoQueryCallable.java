package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/** Runs a badge_info query for a LiveData: the first matching badge, or null. */
public final class BadgeInfoQueryCallable implements Callable<BadgeInfo> {
    public final BadgeInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BadgeInfoQueryCallable(BadgeInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public BadgeInfo call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Only the first row is read; an empty result gives null rather than an exception.
            return cursor.moveToFirst() ? BadgeInfoDaoImpl.read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Released on collection, not after call(), because the same query may run again.
        query.release();
    }
}
