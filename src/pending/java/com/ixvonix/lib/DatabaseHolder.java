/*
 * Room-backed PaintingDao holding one database and statements built against it. insert writes a
 * BadgeInfo through the insertion adapter inside a transaction, so a failure leaves the
 * transaction unmarked and rolled back by endTransaction.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;

public final class DatabaseHolder implements PaintingDao {

    public final RoomDatabase __db;
    public final BadgeInfoInsertAdapter __insertionAdapterOfBadgeInfo;
    public final HintRewardedUpdater __preparedStmtOfUpdateHintRewarded;
    public final AdRewardedUpdater __preparedStmtOfUpdateAdRewarded;

    public DatabaseHolder(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBadgeInfo = new BadgeInfoInsertAdapter(__db);
        this.__preparedStmtOfUpdateHintRewarded = new HintRewardedUpdater(__db);
        this.__preparedStmtOfUpdateAdRewarded = new AdRewardedUpdater(__db);
        new DeleteAllBadges(__db);
        new DeleteBadgeById(__db);
    }

    @Override
    public final long insert(final BadgeInfo badgeInfo) {
        // setTransactionSuccessful() runs only if the insert returned normally, while endTransaction() runs even when it throws. The
        // insert must stay between beginTransaction() and endTransaction().
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        long insertedId;
        try {
            // Returns the SQLite rowid of the written row, or -1 if the insert fails without
            // throwing.
            insertedId = this.__insertionAdapterOfBadgeInfo.insertAndReturnId(badgeInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return insertedId;
    }
}
