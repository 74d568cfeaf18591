package com.ixvonix.lib;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;

/**
 * Room access to the execute_state table (each picture's painting progress); ExecuteStateDao
 * implements it.
 */
public interface ExecuteStateAccess {
    /**
     * Takes a raw list, so element types are not checked at compile time.
     */
    void insertAll(ArrayList states);

    long insertState(ExecuteState state);

    ArrayList getAll();
}
