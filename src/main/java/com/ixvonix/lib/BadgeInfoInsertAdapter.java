/*
 * Maps a BadgeInfo onto a fourteen-column INSERT OR REPLACE into badge_info. Room asks createQuery
 * for the SQL, then calls bind to fill each placeholder from the entity's fields before running
 * the statement.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BadgeInfoInsertAdapter extends EntityInsertionAdapter<BadgeInfo> {

    public BadgeInfoInsertAdapter(RoomDatabase database) {
        super(database);
    }



    @Override
    public String createQuery() {
        // With OR REPLACE, a row that breaks a unique or primary-key constraint is deleted and the
        // new one is written, so inserting the same badge twice leaves one row.
        return "INSERT OR REPLACE INTO `badge_info` (`id`,`name`,`description`,`img`,`img2`,`opened_at`,`hint_reward_count`,`hint_rewarded`,`ad_reward_count`,`ad_rewarded`,`task_id_list`,`in_progress_task_id_list`,`finished_task_id_list`,`collected_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BadgeInfo badgeInfo) {
        final String id = badgeInfo.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        final String name = badgeInfo.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }

        final String description = badgeInfo.description;
        if (description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description);
        }

        final String img = badgeInfo.img;
        if (img == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, img);
        }

        final String img2 = badgeInfo.img2;
        if (img2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, img2);
        }

        // These five fields go through bindLong with no null branch, so each always stores a
        // number.
        statement.bindLong(6, badgeInfo.openedAt);
        statement.bindLong(7, badgeInfo.hintRewardCount);
        statement.bindLong(8, badgeInfo.hintRewarded);
        statement.bindLong(9, badgeInfo.adRewardCount);
        statement.bindLong(10, badgeInfo.adRewarded);
        final String taskIdList = badgeInfo.taskIdList;
        if (taskIdList == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, taskIdList);
        }

        final String inProgressTaskIdList = badgeInfo.inProgressTaskIdList;
        if (inProgressTaskIdList == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, inProgressTaskIdList);
        }

        final String finishedTaskIdList = badgeInfo.finishedTaskIdList;
        if (finishedTaskIdList == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, finishedTaskIdList);
        }

        // collectedTime is a boxed Long, so it is the only numeric field that can be stored as
        // NULL rather than a number.
        final Long collectedTime = badgeInfo.collectedTime;
        if (collectedTime == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, collectedTime);
        }

    }
}
