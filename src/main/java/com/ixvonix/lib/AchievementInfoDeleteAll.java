/*
 * Room shared statement whose SQL deletes every row of achievement_info and takes no bind
 * arguments.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AchievementInfoDeleteAll extends SharedSQLiteStatement {
    public AchievementInfoDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM achievement_info";
    }
}
