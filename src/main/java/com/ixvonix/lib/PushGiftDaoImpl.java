package com.ixvonix.lib;

import androidx.room.RoomDatabase;

/**
 * The push gift DAO the database hands out.
 */
public final class PushGiftDaoImpl extends PushGiftDao {
    /**
     * Adds nothing; all access goes through the fields of the base class.
     */
    public PushGiftDaoImpl(RoomDatabase database) {
        super(database);
    }
}
