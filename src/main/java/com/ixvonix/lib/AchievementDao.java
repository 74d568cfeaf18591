package com.ixvonix.lib;

import com.norsalix.art.database.entity.AchievementInfo;
import java.util.ArrayList;

/**
 * Room access to the Achievement table; AchievementInfoDao implements it.
 */
public interface AchievementDao {
    /**
     * A raw list of AchievementInfo rows; callers cast each element.
     */
    ArrayList getAchievements();

    /** Stores the achievement, replacing the row of the same id. */
    void insertOrUpdate(AchievementInfo info);
}
