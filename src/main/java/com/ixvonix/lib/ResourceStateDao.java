package com.ixvonix.lib;

import com.norsalix.art.database.entity.ResourceState;
import java.util.ArrayList;

/**
 * Room access to the ResourceState table; ResourceStateDaoImpl implements it.
 */
public interface ResourceStateDao {
    long insertState(ResourceState state);

    void insertAll(ArrayList<ResourceState> states);

    /**
     * Returns the number of rows changed, which is 0 when no row has resourceId.
     */
    int updateCollect(int isCollect, long time, String resourceId);

    int updateCollectWithSubScript(int isCollet, int subScript, String id, long time);

    /**
     * Room returns null when no row has resourceId.
     */
    ResourceState getById(String resourceId);

    ArrayList<ResourceState> getAll();
}
