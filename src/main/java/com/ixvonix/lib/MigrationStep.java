/*
 * Defines Room schema migrations chosen by an integer step, each adding one NOT NULL column with a
 * default to the requests table.
 */
package com.ixvonix.lib;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationStep extends Migration {
    public final int step;

    public MigrationStep(final int step) {
        // Step 1 migrates version 2 to 3, any other step migrates version 5 to 6
        super(step != 1 ? 5 : 2, step != 1 ? 6 : 3);
        this.step = step;
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(final SupportSQLiteDatabase frameworkSQLiteDatabase) {
        // Step 0 runs as the 5-to-6 migration and adds _extras defaulting to an empty JSON object;
        // step 1 (2-to-3) and any other step add _enqueue_action defaulting to 0.
        switch (this.step) {
            case 0:
                frameworkSQLiteDatabase.execSQL("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'");
                break;
            default:
                frameworkSQLiteDatabase.execSQL("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
