package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a migration's SQL statements on the database, in order.
 */
public final class MigrationHelper {
    private MigrationHelper() {
    }

    public static void execStatements(SupportSQLiteDatabase database, String... statements) {
        // Stops at the first statement that throws. The ones before it have already run.
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
