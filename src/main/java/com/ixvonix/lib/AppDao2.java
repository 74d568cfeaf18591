/*
 * Declares an empty Room data access interface with no query methods.
 */
package com.ixvonix.lib;

import androidx.room.Dao;

@Dao
public interface AppDao2 {}
