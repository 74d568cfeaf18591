package com.ixvonix.lib;

import java.util.ArrayList;

/**
 * Room access to the unlock_task_info table (pictures unlocked and how); UnlockTaskDao implements
 * it.
 */
public interface UnlockTaskInfoDao {
    ArrayList getAll();

    /**
     * UnlockTaskAction passes a one-element list.
     */
    void insertAll(ArrayList arrayList);
}
