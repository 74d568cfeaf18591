/*
 * Reusable Room statement deleting the badge_info row whose id is bound to its single placeholder.
 * An unmatched id deletes nothing.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBadgeById extends SharedSQLiteStatement {

    public DeleteBadgeById(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM badge_info WHERE id = ?";
    }

}
