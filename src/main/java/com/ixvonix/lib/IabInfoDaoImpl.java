/*
 * A Room DAO for the iab_info table that clears it, deletes rows by SKU and reads every row back
 * as IabInfo objects. All three methods run inside a transaction on the shared RoomDatabase. The
 * two delete paths borrow a precompiled shared statement with acquire and return it with release
 * in a finally block. The read path builds an IabInfo from each cursor row.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.IabInfo;

import java.util.ArrayList;

public final class IabInfoDaoImpl implements IabInfoDao {
    public final IabInfoInsertionAdapter __insertionAdapterOfIabInfo;
    public final RoomDatabase __db;
    public final IabInfoClearStatement __preparedStmtOfClearAll;
    public final IabInfoDeleteBySkuStatement __preparedStmtOfDeleteBySkuId;

    public IabInfoDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfIabInfo = new IabInfoInsertionAdapter(database);
        this.__preparedStmtOfClearAll = new IabInfoClearStatement(database);
        this.__preparedStmtOfDeleteBySkuId = new IabInfoDeleteBySkuStatement(database);
    }

    /**
     * Deletes all rows in one transaction; the statement goes back to its pool in the finally
     * block even when the delete throws.
     */
    public final void deleteAll() {
        // Room throws here if the calling thread is inside a suspending transaction, where this
        // blocking call could deadlock.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClearAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearAll.release(statement);
        }
    }

    /**
     * Returns how many rows were deleted; for example, two rows stored with sku "a" give 2 for
     * deleteBySku("a").
     */
    public final int deleteBySku(String skuId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteBySkuId.acquire();
        // In SQL, sku_id = NULL is never true, so deleteBySku(null) deletes no rows and returns 0.
        if (skuId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, skuId);
        }
        this.__db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteBySkuId.release(statement);
        }
    }

    /**
     * Reads all rows inside a transaction; setTransactionSuccessful runs only after every row is
     * built, so a missing column or failing read ends it without being marked successful.
     */
    public final ArrayList getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM iab_info", 0);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, query, false);
            try {
                // Each index lookup throws if the column is absent, so a schema mismatch fails
                // before any row is read.
                int skuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku_id");
                int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_token");
                int autoRenewingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_renewing");
                int purchaseStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_state");
                int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                // Sized from the cursor's row count, so an empty table yields an empty list.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String skuId = cursor.isNull(skuIdIndex) ? null : cursor.getString(skuIdIndex);
                    String purchaseToken = cursor.isNull(purchaseTokenIndex) ? null : cursor.getString(purchaseTokenIndex);
                    int autoRenewing = cursor.getInt(autoRenewingIndex);
                    int purchaseState = cursor.getInt(purchaseStateIndex);
                    String orderId = cursor.isNull(orderIdIndex) ? null : cursor.getString(orderIdIndex);
                    // The IabInfo constructor takes the two int columns first, so its argument
                    // order differs from the table's column order.
                    arrayList.add(new IabInfo(autoRenewing, purchaseState, skuId, purchaseToken, orderId));
                }
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor and query are released before the outer finally runs endTransaction().
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }
}
