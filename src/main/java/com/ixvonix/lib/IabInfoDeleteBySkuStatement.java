/*
 * A Room shared statement that deletes the iab_info rows whose sku_id equals its one bound
 * parameter.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IabInfoDeleteBySkuStatement extends SharedSQLiteStatement {
    public IabInfoDeleteBySkuStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM iab_info WHERE sku_id = ?";
    }
}
