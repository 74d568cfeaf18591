package com.ixvonix.lib;

import com.norsalix.art.database.PaintingDaoProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A module event's saved progress: the indexes of its groups whose reward was claimed, kept as the
 * comma-separated claimed_reward_list of its module_event_info row.
 */
public final class ModuleProgressStore {
    private ModuleProgressStore() {
    }

    /** The claimed group indexes of the module event moduleKey, in stored order; empty when none. */
    public static List<Integer> getClaimedIndexes(String moduleKey) {
        List<Integer> indexes = new ArrayList<>();
        // The database is read on the calling thread.
        ModuleEventInfo info = PaintingDaoProvider.Companion.getInstance().getModuleEventDao().getById(moduleKey);
        if (info == null || info.claimedRewardList == null) {
            return indexes;
        }
        // Example: "0,2,x,5" gives [0, 2, 5]. Duplicates are kept.
        for (String part : info.claimedRewardList.split(",")) {
            String value = part.trim();
            if (!value.isEmpty()) {
                try {
                    indexes.add(Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    // A damaged entry is skipped.
                }
            }
        }
        return indexes;
    }
}
