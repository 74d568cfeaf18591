package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.IabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs an iab_info query for a LiveData: every stored purchase. */
public final class IabInfoListCallable implements Callable<List<IabInfo>> {
    public final IabInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public IabInfoListCallable(IabInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<IabInfo> call() {
        // The query is not released here, since the LiveData may run call() again; finalize
        // releases it.
        Cursor cursor = DBUtil.query(dao.__db, query, false);
        try {
            int skuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku_id");
            int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_token");
            int autoRenewingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "auto_renewing");
            int purchaseStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_state");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
            List<IabInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor's argument order differs from the column order. getString gives
                // null for a NULL column, and getInt gives 0.
                list.add(new IabInfo(cursor.getInt(autoRenewingIndex), cursor.getInt(purchaseStateIndex),
                        cursor.getString(skuIdIndex), cursor.getString(purchaseTokenIndex), cursor.getString(orderIdIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // Released only when this callable is collected, so the query must not be shared with
        // another.
        query.release();
    }
}
