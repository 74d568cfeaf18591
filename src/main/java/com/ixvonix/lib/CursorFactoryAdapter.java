/*
 * Adapts a four-argument Kotlin function into an SQLiteDatabase.CursorFactory, so SQLite asks that
 * function for each new cursor and uses whatever it returns.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final Function4 delegate;

    public CursorFactoryAdapter(Function4 function) {
        this.delegate = function;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        Function4 composeFunction4 = this.delegate;
        // Throws a Kotlin null-parameter exception if the adapter was built with a null function;
        // the check runs on every cursor request, not at construction.
        Intrinsics.checkNotNullParameter(composeFunction4, "$tmp0");
        // The result is cast to Cursor, so a function returning any other type fails here with
        // ClassCastException.
        return (Cursor) composeFunction4.invoke(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }
}
