/*
 * Binds an IabInfo to Room's insert statement for iab_info. Each field goes to the placeholder
 * whose position matches its column in createQuery, and null strings are bound as SQL NULL.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.IabInfo;

public final class IabInfoInsertionAdapter extends EntityInsertionAdapter {
    public IabInfoInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Positions 1 to 5 must follow the column list in createQuery: sku_id, purchase_token,
        // auto_renewing, purchase_state, order_id.
        IabInfo value = (IabInfo) obj;
        String skuId = value.skuId;
        if (skuId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, skuId);
        }
        String purchaseToken = value.purchaseToken;
        if (purchaseToken == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, purchaseToken);
        }
        // The two int fields are bound as longs, the widest integer binding SQLite offers.
        supportSQLiteStatement.bindLong(3, value.autoRenewing);
        supportSQLiteStatement.bindLong(4, value.purchaseState);
        String orderId = value.orderId;
        if (orderId == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, orderId);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary-key
        // constraint deletes the old row first, so repeated inserts update instead of failing.
        return "INSERT OR REPLACE INTO `iab_info` (`sku_id`,`purchase_token`,`auto_renewing`,`purchase_state`,`order_id`) VALUES (?,?,?,?,?)";
    }
}
