/*
 * Room data-access interface that declares no query or update methods.
 */
package com.ixvonix.lib;

import androidx.room.Dao;

@Dao
public interface PaintingDao {
}
