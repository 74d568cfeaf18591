package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the gift_info table: the gifts received, by id, with the time each came. Callers
 * run their own transactions on the insertion adapter and the delete-all statement.
 */
public class GiftDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Gift> __insertionAdapterOfGift;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GiftDao(RoomDatabase db) {
        this.__db = db;
        // INSERT OR REPLACE: inserting a gift whose id already exists overwrites that row, so its
        // updated_time is replaced.
        this.__insertionAdapterOfGift = new EntityInsertionAdapter<Gift>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `gift_info` (`id`,`updated_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Gift gift) {
                // Bind indices are 1-based and follow the column order of the query: 1 is id, 2 is
                // updated_time.
                if (gift.giftId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, gift.giftId);
                }
                statement.bindLong(2, gift.giftUpdatedTime);
            }
        };
        // Compiled once and reused by every caller.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM gift_info";
            }
        };
    }

    /** Every stored gift, in table order. */
    public List<Gift> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM gift_info", 0);
        // Throws when called inside a suspending transaction, since this query blocks.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            List<Gift> gifts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id is read back as null rather than failing.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                gifts.add(new Gift(id, cursor.getLong(updatedTimeIndex)));
            }
            return gifts;
        } finally {
            // Runs even when reading throws. The cursor is closed first, then the query goes back
            // to Room's pool and must not be used again.
            cursor.close();
            query.release();
        }
    }
}
