package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room access to the badge_info table: the database the queries of PaintingTaskHelper run on, and
 * the replacing insert of a badge's progress.
 */
public final class BadgeInfoDaoImpl implements BadgeInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BadgeInfo> insertionAdapter;
    /** Deletes the badge whose id is bound to the only placeholder. */
    public final SharedSQLiteStatement deleteByIdStatement;

    public BadgeInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        // One compiled DELETE, reused by Room; if it is already in use, another statement is built
        // for that call.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM badge_info WHERE id = ?";
            }
        };
        this.insertionAdapter = new EntityInsertionAdapter<BadgeInfo>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: saving a quest whose id is already stored overwrites that row. The
                // column order here fixes the bind indexes 1 to 14.
                return "INSERT OR REPLACE INTO `badge_info` (`id`,`name`,`description`,`img`,`img2`,`opened_at`,`hint_reward_count`,`hint_rewarded`,`ad_reward_count`,`ad_rewarded`,`task_id_list`,`in_progress_task_id_list`,`finished_task_id_list`,`collected_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BadgeInfo badge) {
                // The indexes follow the INSERT's column order, from 1 for id to 14 for
                // collected_time.
                bindText(statement, 1, badge.id);
                bindText(statement, 2, badge.name);
                bindText(statement, 3, badge.description);
                bindText(statement, 4, badge.img);
                bindText(statement, 5, badge.img2);
                statement.bindLong(6, badge.openedAt);
                statement.bindLong(7, badge.hintRewardCount);
                statement.bindLong(8, badge.hintRewarded);
                statement.bindLong(9, badge.adRewardCount);
                statement.bindLong(10, badge.adRewarded);
                bindText(statement, 11, badge.taskIdList);
                bindText(statement, 12, badge.inProgressTaskIdList);
                bindText(statement, 13, badge.finishedTaskIdList);
                // A quest not yet collected stores NULL, which read turns back into a null
                // collectedTime.
                if (badge.collectedTime == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, badge.collectedTime);
                }
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // bindString only ever gets non-null values; null goes in as SQL NULL.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Inserts the badge, replacing a stored row with the same id. */
    public long insert(BadgeInfo badge) {
        // Room throws here if a suspending transaction is open, since this insert blocks.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // With REPLACE, SQLite deletes the old row and inserts a new one, so the returned row
            // id can differ from the old row's.
            long rowId = insertionAdapter.insertAndReturnId(badge);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            // Unless setTransactionSuccessful was reached, ending the transaction rolls the insert
            // back.
            database.endTransaction();
        }
    }

    /** The badge in the cursor's current row. */
    public static BadgeInfo read(Cursor cursor) {
        // Columns are found by name, so their order in the query does not matter. A missing column
        // throws IllegalArgumentException.
        return new BadgeInfo(text(cursor, "id"), text(cursor, "name"), text(cursor, "description"), text(cursor, "img"),
                text(cursor, "img2"), cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "opened_at")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hint_reward_count")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hint_rewarded")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ad_reward_count")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ad_rewarded")), text(cursor, "task_id_list"),
                text(cursor, "in_progress_task_id_list"), text(cursor, "finished_task_id_list"),
                cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "collected_time")) ? null
                        : Long.valueOf(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "collected_time"))));
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // A NULL column gives null, not the empty string the no-argument BadgeInfo uses.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
