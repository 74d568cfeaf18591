/*
 * Decides for each ad placement whether an ad is due now, by weighing an interval against a skip
 * counter kept in preferences. needToShowAd takes the interval from remote config, from a fixed
 * value or from the ad light-mode flag. It maps the placement to a counter key with getPrefKey,
 * compares the stored count with the interval and can advance the count. recordAdShown sets the
 * count back to 0, so the two calls work as a pair for the counter to cycle. The class also holds
 * the placement list and four lazily built default pairs.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AdConfig2 {
    @NotNull
    public static final AdConfig2 INSTANCE = new AdConfig2();
    /**
     * Log tag for every needToShowAd and recordAdShown log line.
     */
    public static final String TAG = AdConfig2.class.getSimpleName();
    @NotNull
    public static final String[] AD_PLACEMENTS = {"ad_splash", "ad_theme", "ad_new_card", "ad_special_card", "ad_daily_card", "ad_finish_detail", "ad_exit_detail", "ad_continue", "ad_my_work_continue", "ad_download_inter", "ad_preview", "ad_hint", "ad_coin_bonus", "ad_half_progress", "ad_finish_section", "ad_unlock_ugc", "ad_unlock_inter", "ad_unlock_anim", "ad_lock_color", "ad_discover_tab"};
    @NotNull
    public static final Lazy<Pair<Integer, Integer>> fullDefaultsLazy = LazyKt.lazy(AdSkipFullDefaults.INSTANCE);
    @NotNull
    public static final Lazy<Pair<Integer, Integer>> midDefaultsLazy = LazyKt.lazy(AdSkipMidDefaults.INSTANCE);
    @NotNull
    public static final Lazy<Pair<Integer, Integer>> splashDefaultsLazy = LazyKt.lazy(AdSkipLowDefaults.INSTANCE);
    @NotNull
    public static final Lazy<Pair<Integer, Integer>> basicDefaultsLazy = LazyKt.lazy(AdSkipBasicDefaults.INSTANCE);

    /**
     * Maps a placement name to the preference key of its skip counter; any name outside
     * AD_PLACEMENTS gives null, which needToShowAd treats as "show every time". A null argument
     * throws NullPointerException, as any switch on a null String does.
     */
    public static String getPrefKey(String str) {
        switch (str) {
            case "ad_unlock_inter":
                return "prefAdSkipTimesUnlockInter";
            case "ad_theme":
                return "prefAdSkipTimesTheme";
            case "ad_continue":
                return "prefAdSkipTimesContinue";
            case "ad_hint":
                return "prefAdSkipTimesHint";
            case "ad_finish_detail":
                return "prefAdSkipTimesFinishDetail";
            case "ad_lock_color":
                return "prefAdSkipTimesLockColor";
            case "ad_preview":
                return "prefAdSkipTimesPreview";
            case "ad_daily_card":
                return "prefAdSkipTimesDailyCard";
            case "ad_discover_tab":
                return "prefAdSkipTimesDiscoverTab";
            case "ad_exit_detail":
                return "prefAdSkipTimesExitDetail";
            case "ad_half_progress":
                return "prefAdSkipTimesHalfProgress";
            case "ad_splash":
                return "prefAdSkipTimesSplash";
            case "ad_new_card":
                return "prefAdSkipTimesNewCard";
            case "ad_finish_section":
                return "prefAdSkipTimesFinishSection";
            case "ad_download_inter":
                return "prefAdSkipTimesDownloadInter";
            case "ad_coin_bonus":
                return "prefAdSkipTimesCoinBonus";
            case "ad_unlock_anim":
                return "prefAdSkipTimesUnlockAnim";
            case "ad_unlock_ugc":
                return "prefAdSkipTimesUnlockUgc";
            case "ad_my_work_continue":
                return "prefAdSkipTimesMyWorkContinue";
            case "ad_special_card":
                return "prefAdSkipTimesSpecialCard";
            default:
                return null;
        }
    }

    // An interval of 0 never shows the ad; otherwise the ad is due once the stored skip count reaches the interval.
    public static boolean needToShowAd(@NotNull Context context, @NotNull String placement, boolean z) {
        // Interval N for this placement: 0 turns the ad off, otherwise the ad is due on every Nth
        // check. A placement with no case, or whose hash matches a case but whose text doesn't,
        // gets 1.
        int showAdTimesN;
        FirebaseRemoteConfigManager manager;
        Intrinsics.checkNotNullParameter(context, "context");
        // Each case checks the hash match with equals, since different strings can share a hash;
        // when equals fails the interval falls back to 1.
        switch (placement.hashCode()) {
            case -1863740739:
                if (placement.equals("ad_unlock_inter")) {
                    // Remote-configured with no light-mode override; the remote value is cast to
                    // int.
                    showAdTimesN = (int) FirebaseRemoteConfigManager.InstanceProvider.getInstance().getAdController("show_ad_every_n_times_unlock_reward").getFreq();
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case -1359937875:
                if (placement.equals("ad_theme")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    // In ad light mode this placement is turned off with 0, as are finish_detail,
                    // discover_tab, exit_detail, half_progress, splash and download_inter; outside
                    // light mode the remote interval applies.
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 0;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_theme_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case -1158788797:
                if (placement.equals("ad_continue")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    // Here light mode forces 1 rather than 0, so the ad stays on and is due on
                    // every check; preview, finish_section and my_work_continue behave the same
                    // way.
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 1;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_continue_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case -1152603869:
                if (placement.equals("ad_hint")) {
                    // Fixed interval of 1, whatever remote config or light mode say; ad_coin_bonus
                    // gets the same.
                    FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    showAdTimesN = 1;
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case -540003743:
                if (placement.equals("ad_finish_detail")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 0;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_finish_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case -358420245:
                if (placement.equals("ad_lock_color")) {
                    // The interval is the second element of the lock-color pair from remote
                    // config, read through Number.
                    showAdTimesN = ((Number) FirebaseRemoteConfigManager.InstanceProvider.getInstance().getShowLockColorInter().getSecond()).intValue();
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case -198720596:
                if (!placement.equals("ad_preview")) {
                    showAdTimesN = 1;
                    break;
                }
                manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                if (FeatureFlags.isAdLightMode()) {
                    showAdTimesN = 1;
                    break;
                } else {
                    showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_gamepreview_inter").getFreq();
                    break;
                }
            case -51993838:
                if (!placement.equals("ad_daily_card")) {
                    showAdTimesN = 1;
                    break;
                } else {
                    FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    // A fixed 0, so needToShowAd always returns false for ad_daily_card;
                    // ad_new_card is handled the same way.
                    showAdTimesN = 0;
                    break;
                }
            case 261798107:
                if (placement.equals("ad_discover_tab")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 0;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_discover_unlock_reward").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 264227958:
                if (placement.equals("ad_exit_detail")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 0;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_exit_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 575349149:
                if (placement.equals("ad_half_progress")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 0;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_halfprogress_exit_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 770555395:
                if (!placement.equals("ad_splash")) {
                    showAdTimesN = 1;
                    break;
                }
                manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                if (FeatureFlags.isAdLightMode()) {
                    showAdTimesN = 0;
                    break;
                } else {
                    showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_splash_inter").getFreq();
                    break;
                }
            case 785230571:
                if (!placement.equals("ad_new_card")) {
                    showAdTimesN = 1;
                    break;
                } else {
                    FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    showAdTimesN = 0;
                    break;
                }
            case 852272853:
                if (placement.equals("ad_finish_section")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 1;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_finishpart_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 1074807297:
                if (placement.equals("ad_download_inter")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 0;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_download_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 1643751053:
                if (!placement.equals("ad_coin_bonus")) {
                    showAdTimesN = 1;
                    break;
                } else {
                    FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    showAdTimesN = 1;
                    break;
                }
            case 1740755984:
                // Any string with this hash gets 1, whether or not it equals ad_unlock_anim.
                placement.equals("ad_unlock_anim");
                showAdTimesN = 1;
                break;
            case 1857287730:
                if (placement.equals("ad_unlock_ugc")) {
                    showAdTimesN = (int) FirebaseRemoteConfigManager.InstanceProvider.getInstance().getAdController("show_ad_every_n_times_ugc_reward").getFreq();
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 2076327262:
                if (placement.equals("ad_my_work_continue")) {
                    manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
                    if (FeatureFlags.isAdLightMode()) {
                        showAdTimesN = 1;
                    } else {
                        showAdTimesN = (int) manager.getAdController("show_ad_every_n_times_mywork_continue_inter").getFreq();
                    }
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            case 2113793394:
                if (placement.equals("ad_special_card")) {
                    // Uses the same remote key as ad_unlock_inter, so both placements follow one
                    // interval but keep separate counters.
                    showAdTimesN = (int) FirebaseRemoteConfigManager.InstanceProvider.getInstance().getAdController("show_ad_every_n_times_unlock_reward").getFreq();
                    break;
                } else {
                    showAdTimesN = 1;
                    break;
                }
            default:
                showAdTimesN = 1;
                break;
        }
        // Checked before any preference access, so a turned-off placement never touches its
        // counter, even when z is true.
        if (showAdTimesN == 0) {
            AppLog.log(TAG, "needToShowAd " + placement + " false");
            return false;
        }
        String prefKey = getPrefKey(placement);
        // A placement without a counter key does no counting and is due on every check, unless its
        // interval is 0, which the test above already caught.
        if (prefKey == null) {
            AppLog.log(TAG, "needToShowAd " + placement + " true");
            return true;
        }
        // No counter stored yet: the ad is due at once and nothing is written, so in this class
        // only recordAdShown can create the counter.
        if (!PreferenceUtils.contains(context, prefKey)) {
            AppLog.log(TAG, "needToShowAd " + placement + " true");
            return true;
        }
        // Counts this check as one more skip. With N = 3 after recordAdShown stored 0, the first
        // check gives i = 1 and the second i = 2 (both false, stored if z); the third gives i = 3
        // and returns true, so the ad comes every third check.
        int i = PreferenceUtils.getInt(context, 0, prefKey) + 1;
        // When the ad is due the counter is left at N - 1 and repeated checks keep returning true
        // until recordAdShown sets it back to 0.
        if (i >= showAdTimesN) {
            AppLog.log(TAG, "needToShowAd " + placement + " true");
            return true;
        }
        // z decides whether this check uses up a skip; with z false the call only looks, and the
        // counter stays where it was.
        if (z) {
            PreferenceUtils.putInt(context, i, prefKey);
        }
        AppLog.log(TAG, "needToShowAd " + placement + " false");
        return false;
    }

    /** Reports an event of the ad placement (e.g. "ad_new_card") to analytics. */
    public static void trackAdEvent(@NotNull String placement) {
        EventLogger.logEvent(BundleFactory.bundleOf("placement", placement), "Ad_Event");
    }

    /**
     * Sets the placement's skip counter back to 0, so needToShowAd starts a new cycle; a name
     * without a key is only logged.
     */
    public static void recordAdShown(@NotNull String placement) {
        AppLog.log(TAG, "recordAdShown " + placement);
        String prefKey = getPrefKey(placement);
        if (prefKey != null) {
            PreferenceUtils.putInt(0, prefKey);
        }
    }
}
