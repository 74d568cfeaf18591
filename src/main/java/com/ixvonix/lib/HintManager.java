/*
 * Keeps the shared hint state: a stored reward-hint count, a once-a-day periodic top-up and an
 * unlimited-hints switch. These values are saved through PreferenceUtils and sent to observers
 * through LiveData. The hint-state and periodic-settings objects are created lazily on first use.
 * fillPeriodicalHints and setPeriodicalHintEnabled both end in grantRewardHints, which adds to the
 * stored count and posts the new total. The numeric limits are fixed when the class loads and do
 * not follow later flag changes.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class HintManager {
    public static final @NotNull HintManager instance = new HintManager();

    /**
     * Each limit takes its first value when the feature flag is on. With the flag on the values
     * are 3 initial, 5 fill limit, 8 capacity, 1 refill amount and 1 refill default; with it off
     * they are 5, 15, 15, 5 and 0.
     */
    public static final int initialHintCount = FeatureFlags.isEnabled() ? 3 : 5;
    public static final int hintFillLimit = FeatureFlags.isEnabled() ? 5 : 15;
    public static final int hintCapacity = FeatureFlags.isEnabled() ? 8 : 15;
    public static final int hintRefillAmount = FeatureFlags.isEnabled() ? 1 : 5;
    public static final int hintRefillDefault = FeatureFlags.isEnabled() ? 1 : 0;

    /**
     * Both holders build their object on the first getValue() and return that same instance
     * afterwards.
     */
    public static final @NotNull Lazy hintStateHolder = LazyKt.lazy(HintStateFactory.INSTANCE);
    public static final @NotNull Lazy periodicalHintHolder = LazyKt.lazy(PeriodicalHintFactory.INSTANCE);
    /**
     * Seeded from the stored preference in the static block below and updated by
     * setUnlimitedHints.
     */
    public static final @NotNull MutableLiveData<Boolean> unlimitedHintsLiveData = new MutableLiveData<>();

    /**
     * Adds count to the stored reward-hint total and posts the new total to the hint state's
     * LiveData; a zero or negative count changes nothing.
     */
    public static void grantRewardHints(final int count) {
        if (count <= 0) {
            return;
        }
        final HintState hintState = (HintState) hintStateHolder.getValue();
        hintState.getClass();
        if (count > 0) {
            instance.getClass();
            final SharedPreferences defaultPrefs = PreferenceUtils.getDefaultPrefs();
            final int defaultHintCount = initialHintCount;
            // With no stored value the total starts from initialHintCount, e.g. with the flag on
            // and count 2 it becomes 3 + 2 = 5.
            final int hintCount = defaultPrefs.getInt("prefRewardHintCount", defaultHintCount) + count;
            PreferenceUtils.putInt(hintCount, "prefRewardHintCount");
            final MutableLiveData<Integer> hintCountLiveData = hintState.hintCountLiveData;
            // postValue delivers on the main thread later, so several quick grants may reach
            // observers as only the last total.
            hintCountLiveData.postValue(Integer.valueOf(hintCount));
        }
    }

    /**
     * Grants the configured per-fill count at most once per day. The gap since the last fill must
     * exceed 24 hours: exactly 24 hours later nothing is granted, while 25 hours later
     * countPerTime hints are added.
     */
    public static void fillPeriodicalHints() {
        final PeriodicalHintSettings periodicalHintSettings = (PeriodicalHintSettings) periodicalHintHolder.getValue();
        periodicalHintSettings.getClass();

        final long currentTime = System.currentTimeMillis();
        int count = 0;
        if (PeriodicalHintSettings.settings.getEnable() && currentTime - PeriodicalHintSettings.settings.getLastFillTime() > TimeUnit.DAYS.toMillis(1L)) {
            // The timestamp is updated in memory and in preferences before granting, so a repeat
            // call right after sees the new fill time and grants nothing.
            PeriodicalHintSettings.settings.setLastFillTime(currentTime);
            PreferenceUtils.putLong("prefPeriodicalHintFillTimestamp", currentTime);
            count = PeriodicalHintSettings.settings.getCountPerTime();
        }
        // When no fill is due, count stays 0 and grantRewardHints returns without touching
        // storage.
        grantRewardHints(count);
    }

    /**
     * Stores and cloud-syncs the flag only when it differs from the stored value, but always posts
     * enable so observers see the current state.
     */
    public static void setUnlimitedHints(final @NotNull Context context, final boolean enable) {
        Intrinsics.checkNotNullParameter(context, "context");
        final boolean storedValue = PreferenceUtils.getBoolean(context, "prefGrantUnlimitedHints", false);
        if (storedValue != enable) {
            PreferenceUtils.putBoolean(context, "prefGrantUnlimitedHints", enable);
            CloudSyncManager.INSTANCE.getClass();
            final String backupType = "type_shared_preference";
            CloudSyncManager.uploadDataOrPromptLogin(context, backupType);
        }
        unlimitedHintsLiveData.postValue(enable);
    }

    /**
     * When the enabled flag changes, saves it together with the per-fill count, which is stored as
     * 0 when disabling. It then always attempts a fill, so enabling can grant hints at once if the
     * last fill is over a day old.
     */
    public static void setPeriodicalHintEnabled(final int count, final boolean enabled) {
        final PeriodicalHintSettings periodicalHintSettings = (PeriodicalHintSettings) periodicalHintHolder.getValue();
        periodicalHintSettings.getClass();
        if (enabled != PreferenceUtils.getBoolean("prefPeriodicalHintEnable", false)) {
            PreferenceUtils.putBoolean("prefPeriodicalHintEnable", enabled);
            PreferenceUtils.putInt(!enabled ? 0 : count, "prefPeriodicalHintCount");
            PeriodicalHintSettings.applyChanges();
        }
        fillPeriodicalHints();
    }

    static {
        // Runs at class load, after the fields above are set, and queues the stored flag so
        // observers receive it without a prior setUnlimitedHints call.
        unlimitedHintsLiveData.postValue(PreferenceUtils.getBoolean("prefGrantUnlimitedHints", false));
    }
}
