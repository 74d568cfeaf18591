/*
 * Reusable Room statement that deletes every row of badge_info. It has no placeholders, so nothing
 * is bound before it runs.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllBadges extends SharedSQLiteStatement {

    public DeleteAllBadges(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM badge_info";
    }

}
