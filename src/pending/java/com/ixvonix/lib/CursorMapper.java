/*
 * Callback for TransportDatabase cursor queries. It walks the remaining rows and records each one
 * as dropped, reading an int from column 0 and a string from column 1. Kind 0 records the reason
 * MESSAGE_TOO_OLD; any other kind records MAX_RETRIES_REACHED. It always returns null.
 */
package com.ixvonix.lib;

import android.database.Cursor;

public final class CursorMapper implements TransportDatabase.Function {

    public final int kind;
    public final TransportDatabase repository;

    public CursorMapper(TransportDatabase transportDatabase, int i) {
        this.kind = i;
        this.repository = transportDatabase;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                TransportDatabase database = repository;
                Cursor cursor = (Cursor) object;
                // Calling getClass throws NullPointerException if no database was given.
                database.getClass();
                // The loop starts from the cursor's current position, and a cursor with no rows
                // records nothing.
                while (cursor.moveToNext()) {
                    database.recordDropped(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
                }
                return null;
            default:
                TransportDatabase database2 = repository;
                Cursor cursor2 = (Cursor) object;
                database2.getClass();
                while (cursor2.moveToNext()) {
                    database2.recordDropped(cursor2.getInt(0), DroppedEvent.Reason.MAX_RETRIES_REACHED, cursor2.getString(1));
                }
                return null;
        }
    }

}
