package com.ixvonix.lib;

import com.norsalix.art.database.AppDataBase;
import com.norsalix.art.database.entity.AchievementInfo;
import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the stored progress of every achievement (achievement_info rows) into the registered
 * achievements and returns them in registry order. Runs off the main thread.
 */
public final class AchievementsSource implements Callable<List<Achievement>> {

    @Override
    public final List<Achievement> call() {
        // An achievement without a stored row has no progress.
        for (Achievement achievement : AchievementRegistry.achievements.values()) {
            achievement.reset();
        }
        ArrayList rows = AppDataBase.Companion.getInstance().getAchievementDao().getAchievements();
        if (rows != null) {
            for (Object row : rows) {
                AchievementInfo info = (AchievementInfo) row;
                // Rows whose id is no longer registered are skipped.
                Achievement achievement = AchievementRegistry.achievements.get(info.achievementId);
                if (achievement == null) {
                    continue;
                }
                achievement.setCollectedLevel(info.collectLevel);
                // The data set is stored joined with ", ", as Achievement writes it.
                String joined = info.achieveAchieveDataSet;
                // Insertion-ordered without duplicates: "a, b, a" becomes {a, b}.
                java.util.Set<String> set = new java.util.LinkedHashSet<>();
                // A null or empty column gives an empty set, not a set holding "".
                if (joined != null && !joined.isEmpty()) {
                    set.addAll(Arrays.asList(joined.split(", ")));
                }
                achievement.setAchieveDataSet(set);
            }
        }
        // A new list on each call, but its Achievement objects are the registry's own.
        return new ArrayList<>(AchievementRegistry.achievements.values());
    }
}
