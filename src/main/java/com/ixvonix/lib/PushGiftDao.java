package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.PushGift;

/**
 * Room access to the push_gift_info table: pictures given through a push, by id, with the time.
 * Callers run their own transactions and queries on the database and the insertion adapter.
 */
public class PushGiftDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PushGift> insertionAdapter;

    public PushGiftDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PushGift>(database) {
            @Override
            public String createQuery() {
                // A row clashing with an existing key replaces the stored one instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `push_gift_info` (`id`,`updated_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PushGift gift) {
                // Placeholders count from 1; a null gift id binds SQL NULL instead of being passed
                // to bindString.
                if (gift.giftId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, gift.giftId);
                }
                statement.bindLong(2, gift.updateTime);
            }
        };
    }
}
