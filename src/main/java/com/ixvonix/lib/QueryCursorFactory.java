/*
 * Cursor factory that applies a stored SupportSQLiteQuery's bindings to each framework query, then
 * wraps that query in a plain SQLiteCursor.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        SupportSQLiteQuery supportQuery = this.query;
        Intrinsics.checkNotNullParameter(supportQuery, "$query");
        // Throws if the framework passes no query. Binding goes through a FrameworkSQLiteProgram
        // wrapper and comes before the cursor is built, so the cursor runs with the arguments
        // already in place.
        Intrinsics.checkNotNull(query);
        supportQuery.bindTo(new FrameworkSQLiteProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }

    public QueryCursorFactory(SupportSQLiteQuery query) {
        this.query = query;
    }
}
