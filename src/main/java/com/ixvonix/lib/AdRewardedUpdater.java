/*
 * Reusable Room statement setting ad_rewarded to 1 on the badge_info row whose id is bound to its
 * single placeholder.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdRewardedUpdater extends SharedSQLiteStatement {

    public AdRewardedUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE badge_info SET ad_rewarded = 1 WHERE id = ?";
    }

}
