package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs the given SQL statements on the database, in order.
 */
public final class DbHelper {
    private DbHelper() {
    }

    public static void execSql(SupportSQLiteDatabase db, String... statements) {
        // Statements run one by one with no transaction; a failing one throws and the later ones
        // do not run.
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
