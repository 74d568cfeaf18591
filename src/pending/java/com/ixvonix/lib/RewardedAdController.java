/*
 * Wraps one rewarded ad from the MAX mediation SDK for a fixed ad unit. setup binds an ad instance
 * to an activity and starts a load, and the shared inner listener turns SDK callbacks into calls
 * on an optional NativeAdManager.Callback2, analytics events named from the unit's suffix, and
 * delayed retries after failed loads. rewardedAd starts null and loadAd, show and setListener
 * throw until setup has created it, so setup must run first. retryCount and the listener's
 * rewarded flag carry state from one callback to the next.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.AdManager;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdController extends AdController {
    /**
     * Null until setup; replaced only when setup gets a non-empty adId and the current ad is not
     * ready or belongs to a different activity.
     */
    public MaxRewardedAd rewardedAd;
    /**
     * Consecutive load failures since the last success; kept as a double because it feeds
     * Math.pow, and reset to 0 in onAdLoaded.
     */
    public double retryCount;
    /**
     * When true, hiding an ad starts a new load before the listener hears of the close.
     */
    public boolean reloadOnHide;
    @Nullable
    public NativeAdManager.Callback2 listener;
    @NotNull
    public final String adUnitId;
    @NotNull
    public final MaxRewardedAdListener adListener;

    public RewardedAdController(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
        adListener = new MaxRewardedAdListener() {
            // Set by onUserRewarded and read in onAdHidden to choose between the rewarded and
            // unrewarded close events; it is cleared only after a rewarded close event is logged.
            public boolean rewarded;

            @Override
            public final void onAdClicked(@NotNull MaxAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                AdManager adManager = AdManager.INSTANCE;
                String str = adUnitId;
                adManager.getClass();
                // As in every callback here, an event is logged only when AdManager.getAdSuffix
                // returns a suffix for this unit; the name is RV, the suffix and the action.
                String adSuffix = AdManager.getAdSuffix(str);
                if (adSuffix != null) {
                    EventLogger.logEvent(BundleFactory.bundleOf("adType", "max"), LogUtils.concat3("RV", adSuffix, "_Click"));
                }
            }

            @Override
            public final void onAdDisplayFailed(@NotNull MaxAd ad, @NotNull MaxError error) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Intrinsics.checkNotNullParameter(error, "error");
                // Reloads at once with no backoff delay, and the listener is not told of the
                // failure.
                loadAd();
            }

            @Override
            public final void onAdDisplayed(@NotNull MaxAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                NativeAdManager.Callback2 callback2 = listener;
                if (callback2 != null) {
                    callback2.onAdDisplayed();
                }
                AdManager adManager = AdManager.INSTANCE;
                String str = adUnitId;
                adManager.getClass();
                String adSuffix = AdManager.getAdSuffix(str);
                if (adSuffix != null) {
                    EventLogger.logEvent(BundleFactory.bundleOf("adType", "max"), LogUtils.concat3("RV", adSuffix, "_Show"));
                }
            }

            @Override
            public final void onAdHidden(@NotNull MaxAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                if (reloadOnHide) {
                    loadAd();
                }
                NativeAdManager.Callback2 callback2 = listener;
                if (callback2 != null) {
                    // The close reaches the listener after any reload has started, so it can react
                    // while a new ad is already loading.
                    callback2.onAdClosed();
                }
                AdManager adManager = AdManager.INSTANCE;
                String str = adUnitId;
                adManager.getClass();
                String adSuffix = AdManager.getAdSuffix(str);
                if (adSuffix != null) {
                    if (this.rewarded) {
                        EventLogger.logEvent(BundleFactory.bundleOf("adType", "max"), LogUtils.concat3("RV", adSuffix, "_Close_Rewarded"));
                        this.rewarded = false;
                    } else {
                        EventLogger.logEvent(BundleFactory.bundleOf("adType", "max"), LogUtils.concat3("RV", adSuffix, "_Close_No_Rewarded"));
                    }
                }
            }

            @Override
            public final void onAdLoadFailed(@NotNull String adUnitId2, @NotNull MaxError error) {
                Intrinsics.checkNotNullParameter(adUnitId2, "adUnitId");
                Intrinsics.checkNotNullParameter(error, "error");
                // Exponential backoff: retry after 2^n seconds
                double dPow = Math.pow(2.0d, retryCount + 1);
                retryCount += 1.0d;
                // The double is truncated to whole seconds before it is converted to milliseconds.
                long jMillis = TimeUnit.SECONDS.toMillis((long) dPow);
                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must run on a thread that has one.
                new Handler().postDelayed(new ActionRunnable(RewardedAdController.this, 11), jMillis);
                AdManager adManager = AdManager.INSTANCE;
                String str = adUnitId;
                adManager.getClass();
                String adSuffix = AdManager.getAdSuffix(str);
                if (adSuffix != null) {
                    // Same Request event as in onAdLoaded, with result fail instead of success.
                    EventLogger.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "max"), LogUtils.concat3("RV", adSuffix, "_Request"));
                }
                if (AppUtils.initialized) {
                    // The debug log line is written only after AppUtils.initialized is set.
                    AdDebugLog.logLoadFailed(StringBuilders.of("rv ").append(RewardedAdController.this.describe()).toString());
                }
            }

            @Override
            public final void onAdLoaded(@NotNull MaxAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // A success ends the backoff, so the next failure waits 2 seconds again.
                retryCount = 0;
                NativeAdManager.Callback2 callback2 = listener;
                if (callback2 != null) {
                    callback2.onAdLoaded(ad);
                }
                AdManager adManager = AdManager.INSTANCE;
                String str = adUnitId;
                adManager.getClass();
                String adSuffix = AdManager.getAdSuffix(str);
                if (adSuffix != null) {
                    EventLogger.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "max"), LogUtils.concat3("RV", adSuffix, "_Request"));
                }
            }

            @Override
            public final void onUserRewarded(@NotNull MaxAd ad, @NotNull MaxReward maxReward) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                Intrinsics.checkNotNullParameter(maxReward, "reward");
                rewarded = true;
                NativeAdManager.Callback2 callback2 = listener;
                if (callback2 != null) {
                    // The amount 1 and type video are fixed and do not come from maxReward.
                    callback2.onRewarded(1, "video");
                }
                AdManager adManager = AdManager.INSTANCE;
                String str = adUnitId;
                adManager.getClass();
                String adSuffix = AdManager.getAdSuffix(str);
                if (adSuffix != null) {
                    EventLogger.logEvent(BundleFactory.bundleOf("adType", "max"), LogUtils.concat3("RV", adSuffix, "_Finish"));
                }
            }
        };
    }

    @Override
    public final boolean isReady() {
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd != null) {
            return rewardedAd.isReady();
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
        throw null;
    }

    @Override
    public final void show(@Nullable NativeAdManager.Callback2 callback2) {
        // A null callback keeps the earlier listener; a non-null one replaces it and reattaches
        // adListener, which throws before setup.
        if (callback2 != null) {
            setListener(callback2);
        }
        AdManager adManager = AdManager.INSTANCE;
        String str = adUnitId;
        adManager.getClass();
        String adSuffix = AdManager.getAdSuffix(str);
        if (adSuffix != null) {
            // Start_Show is logged before showAd, so it records the attempt even when display
            // later fails.
            EventLogger.logEvent(BundleFactory.bundleOf("adType", "max"), LogUtils.concat3("RV", adSuffix, "_Start_Show"));
        }
        MaxRewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
        rewardedAd.showAd();
        if (AppUtils.initialized) {
            AdDebugLog.logShow(StringBuilders.of("rv ").append(describe()).toString());
        }
        boolean z = AnalyticsSender.enabled;
        CoroutineBuilders.trackEvent(MiscHelpers.getEventName(37));
        CoroutineBuilders.trackEvent(MiscHelpers.getEventName(38));
        PaintingApplication.ApplicationHolder applicationHolder = PaintingApplication.appInfo;
    }

    /**
     * Binds the controller to an activity and ad unit and starts the first load.
     */
    public final void setup(@NotNull Activity activity, @NotNull String adId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        // A ready ad already bound to this activity is kept, so repeated setup calls do not throw
        // away a loaded ad.
        if (maxRewardedAd != null && maxRewardedAd.isReady()) {
            MaxRewardedAd maxRewardedAd2 = this.rewardedAd;
            if (maxRewardedAd2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
                throw null;
            }
            if (Intrinsics.areEqual(maxRewardedAd2.getActivity(), activity)) {
                return;
            }
        }
        // An empty adId returns with the controller unchanged, so any earlier instance stays in
        // place.
        if (Intrinsics.areEqual(adId, "")) {
            return;
        }
        MaxRewardedAd maxRewardedAdInstance = MaxRewardedAd.getInstance(adId, activity);
        Intrinsics.checkNotNullExpressionValue(maxRewardedAdInstance, "getInstance(adId, activity)");
        this.rewardedAd = maxRewardedAdInstance;
        this.adId = adId;
        // Listeners are attached before loadAd, so the load's callbacks reach adListener and
        // revenue goes to the accumulator.
        maxRewardedAdInstance.setListener(this.adListener);
        MaxRewardedAd maxRewardedAd3 = this.rewardedAd;
        if (maxRewardedAd3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
        maxRewardedAd3.setRevenueListener(RevenueAccumulator.getAdRevenueListener());
        loadAd();
    }

    /**
     * Throws before setup; otherwise starts an SDK load whose result arrives through adListener.
     */
    public final void loadAd() {
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
        maxRewardedAd.loadAd();
        if (AppUtils.initialized) {
            AdDebugLog.logLoad(StringBuilders.of("rv ").append(describe()).toString());
        }
    }

    public final void setListener(@NotNull NativeAdManager.Callback2 callback2) {
        Intrinsics.checkNotNullParameter(callback2, "listener");
        // The callback is stored before the null check, so it stays set even when the call then
        // throws because setup has not run.
        this.listener = callback2;
        MaxRewardedAd maxRewardedAd = this.rewardedAd;
        if (maxRewardedAd != null) {
            maxRewardedAd.setListener(this.adListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
            throw null;
        }
    }
}
