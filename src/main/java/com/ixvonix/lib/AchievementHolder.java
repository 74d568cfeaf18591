package com.ixvonix.lib;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the single AchievementManager, created on first use. */
public final class AchievementHolder {
    /**
     * kotlin lazy is synchronized by default, so one manager is built across threads.
     */
    public static final Lazy<AchievementManager> INSTANCE = LazyKt.lazy(AchievementManager::new);

    private AchievementHolder() {
    }
}
