/*
 * Holds the diamond reward amounts and adds diamonds to the saved balance. Each reward amount is
 * fixed at class load from FeatureFlags.isEnabled() and drops to 0 when that check reports false.
 * addDiamonds reads the saved count, writes the sum back to preferences, then pushes it to
 * countData on the DiamondStore, which is created lazily on first use.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiamondCounter {
    public static final int promoAmount;
    public static final int dailyAmount;
    public static final int levelAmount;
    public static final int weeklyAmount;
    public static final int streakAmount;
    @NotNull
    public static final Lazy store;

    static {
        FeatureFlags.isEnabled();
        promoAmount = FeatureFlags.isEnabled() ? 50 : 0;
        dailyAmount = FeatureFlags.isEnabled() ? 80 : 0;
        levelAmount = FeatureFlags.isEnabled() ? 20 : 0;
        weeklyAmount = FeatureFlags.isEnabled() ? 50 : 0;
        streakAmount = FeatureFlags.isEnabled() ? 5 : 0;
        store = LazyKt.lazy(DiamondStoreFactory.INSTANCE);
    }

    public static void addDiamonds(int amount) {
        // A zero or negative amount returns before the store is created or preferences are
        // touched.
        if (amount <= 0) {
            return;
        }
        DiamondStore diamondStore = (DiamondStore) store.getValue();
        if (amount > 0) {
            // The count read here is the one written by the previous call, so 120 saved plus 50
            // stores 170. Preferences are written before countData, so the stored value is already
            // current when observers see it.
            int newCount = PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0) + amount;
            PreferenceUtils.putInt(newCount, "prefDiamondCount");
            diamondStore.countData.setValue(newCount);
        }
    }
}
