/*
 * Adapts an SQLiteOpenHelper subclass to the DatabaseProvider interface by forwarding both
 * database getters to it.
 */
package com.ixvonix.lib;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqliteHelperAdapter implements DatabaseProvider {

    public final SQLiteOpenHelper helper;

    /**
     * Only the p5 helper type is accepted; it is stored as its SQLiteOpenHelper supertype.
     */
    public SqliteHelperAdapter(com.chartboost.sdk.impl.p5 helper) {
        this.helper = helper;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return this.helper.getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        // The framework helper may create or upgrade the database on first open, so this call can
        // do disk work.
        return this.helper.getWritableDatabase();
    }
}
