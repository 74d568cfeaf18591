/*
 * Room migration from schema version 6 to 7 that adds two integer retry-counter columns to the
 * requests table.
 */
package com.ixvonix.lib;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class AddAutoRetryColumnsMigration extends Migration {
    public AddAutoRetryColumnsMigration() {
        super(6, 7);
    }

    @Override
    public final void migrate(@NotNull SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // The new columns are NOT NULL, so each needs a default; every existing row starts with
        // both counters at 0.
        frameworkSQLiteDatabase.execSQL("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_max_attempts' INTEGER NOT NULL DEFAULT '0'");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_attempts' INTEGER NOT NULL DEFAULT '0'");
    }
}
