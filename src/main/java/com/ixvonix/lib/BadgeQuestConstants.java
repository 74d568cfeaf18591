package com.ixvonix.lib;

/**
 * Constants of the badge-quest promotion. This build has badge quests off
 * (FeatureFlags.enableBadgeQuest), and the tree names no promotion id for them, so the id is empty.
 */
public final class BadgeQuestConstants {
    public static final String promotionId = "";

    /**
     * Private so the class only holds constants.
     */
    private BadgeQuestConstants() {
    }
}
