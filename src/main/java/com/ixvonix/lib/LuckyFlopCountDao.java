package com.ixvonix.lib;

import com.norsalix.art.database.entity.LuckyFlopCountInfo;

/**
 * Room access to the LuckyFlopCount table; LuckyFlopCountDaoImpl implements it.
 */
public interface LuckyFlopCountDao {
    void insert(LuckyFlopCountInfo info);

    /**
     * Answers how many rows changed: 0 when no row exists for that user and date.
     */
    int updateFlippedCount(int count, String userId, String date);

    LuckyFlopCountInfo findByUserAndDate(String userId, String date);
}
