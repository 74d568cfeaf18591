/*
 * Keeps the Room database and an insertion adapter for theme info rows that is built on that same
 * database.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;

public final class ThemeInfoDaoImpl implements ThemeInfoDao {
    public final RoomDatabase __db;
    public final ThemeInfoInsertAdapter __insertionAdapterOfThemeInfo;

    public ThemeInfoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfThemeInfo = new ThemeInfoInsertAdapter(roomDatabase);
    }
}
