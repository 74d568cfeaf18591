package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Column order in the query fixes the bind indexes 1 to 14. A new column needs a matching
 * placeholder and bind call.
 */
public final class BadgeInfoInsertAdapter extends EntityInsertionAdapter<BadgeInfo> {

    public BadgeInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }



    @Override
    public String createQuery() {
        // OR REPLACE means an insert that conflicts on a key replaces the existing row instead of
        // failing.
        return "INSERT OR REPLACE INTO `badge_info` (`id`,`name`,`description`,`img`,`img2`,`opened_at`,`hint_reward_count`,`hint_rewarded`,`ad_reward_count`,`ad_rewarded`,`task_id_list`,`in_progress_task_id_list`,`finished_task_id_list`,`collected_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BadgeInfo badgeInfo) {
        final String id = badgeInfo.id;
        // Bind indexes start at 1. Each nullable string is bound through i0 when null, and through
        // O otherwise.
        if (id == null) {
            statement.i0(1);
        } else {
            statement.O(1, id);
        }

        final String name = badgeInfo.name;
        if (name == null) {
            statement.i0(2);
        } else {
            statement.O(2, name);
        }

        final String description = badgeInfo.description;
        if (description == null) {
            statement.i0(3);
        } else {
            statement.O(3, description);
        }

        final String img = badgeInfo.img;
        if (img == null) {
            statement.i0(4);
        } else {
            statement.O(4, img);
        }

        final String img2 = badgeInfo.img2;
        if (img2 == null) {
            statement.i0(5);
        } else {
            statement.O(5, img2);
        }

        // These fields are bound directly with no null check, unlike the strings and
        // collectedTime.
        statement.T(6, badgeInfo.openedAt);
        statement.T(7, badgeInfo.hintRewardCount);
        statement.T(8, badgeInfo.hintRewarded);
        statement.T(9, badgeInfo.adRewardCount);
        statement.T(10, badgeInfo.adRewarded);
        final String taskIdList = badgeInfo.taskIdList;
        if (taskIdList == null) {
            statement.i0(11);
        } else {
            statement.O(11, taskIdList);
        }

        final String inProgressTaskIdList = badgeInfo.inProgressTaskIdList;
        if (inProgressTaskIdList == null) {
            statement.i0(12);
        } else {
            statement.O(12, inProgressTaskIdList);
        }

        final String finishedTaskIdList = badgeInfo.finishedTaskIdList;
        if (finishedTaskIdList == null) {
            statement.i0(13);
        } else {
            statement.O(13, finishedTaskIdList);
        }

        // collectedTime is a boxed Long, so a missing time is stored as null rather than 0.
        final Long collectedTime = badgeInfo.collectedTime;
        if (collectedTime == null) {
            statement.i0(14);
        } else {
            statement.T(14, collectedTime);
        }

    }
}
