/*
 * Reports whether any of eight feature flags is on, as a no-argument Boolean function object.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.FeatureFlags

/**
 * 任意一个 feature 开启即返回 true。
 */
object FeatureGateCheck : () -> Boolean {
    /**
     * The || chain short-circuits, so the flags after the first enabled one are not queried.
     */
    override fun invoke(): Boolean =
        FeatureFlags.isStarEnabled() ||
            FeatureFlags.isGiftEnabled() ||
            FeatureFlags.isTaskEnabled() ||
            FeatureFlags.isEventEnabled() ||
            FeatureFlags.isDailyEnabled() ||
            FeatureFlags.isBadgeEnabled() ||
            FeatureFlags.isRewardEnabled() ||
            FeatureFlags.isHintEnabled()
}
