/*
 * Supplies SQLite database handles, one for reading and one for writing.
 */
package com.ixvonix.lib;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
