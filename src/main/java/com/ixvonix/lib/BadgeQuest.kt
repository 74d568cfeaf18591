package com.ixvonix.lib

/**
 * The badge-quest list. Its server list key is not known in this tree; the key below matches no
 * server list, so (with FeatureFlags.enableBadgeQuest off) no home list is treated as a badge quest.
 */
object BadgeQuest {
    /**
     * Passed as taskCategory by BadgeQuestTaskAdapter.
     */
    const val CATEGORY_KEY = "badge_quest"
}
