/*
 * Wraps an AppLovin MAX rewarded ad for one ad unit id. The live MaxRewardedAd objects sit in a
 * static map keyed by id and shared by all instances. load reuses a ready ad made for the same
 * activity; otherwise it creates one, attaches a RewardedLoadListener and the revenue listener,
 * caches it and starts loading through reload. show swaps in a RewardedShowListener before
 * display, so load and show callbacks go to different handlers. release destroys the ad and drops
 * it from the map.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RewardVideoUnit extends BaseAdUnit implements RewardedFormat {
    @NotNull
    public static final LinkedHashMap adCache = new LinkedHashMap();

    public RewardVideoUnit(@NotNull String adId, boolean z) {
        super(adId, z);
        Intrinsics.checkNotNullParameter(adId, "adId");
    }

    @Override
    public final void load(@NotNull Activity activity, @Nullable AdManager.AdEventListener adEventListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isLoaded()) {
            LinkedHashMap linkedHashMap = adCache;
            MaxRewardedAd maxRewardedAd2 = (MaxRewardedAd) linkedHashMap.get(this.adId);
            // A ready ad bound to another activity is not reused; control falls through and a new
            // ad is built for this activity.
            if (Intrinsics.areEqual(maxRewardedAd2 != null ? maxRewardedAd2.getActivity() : null, activity)) {
                if (adEventListener != null) {
                    adEventListener.onAdLoaded(linkedHashMap.get(this.adId));
                    return;
                }
                return;
            }
        }
        // A blank id fails at once through the listener, without calling the SDK.
        if (StringsKt.isBlank(this.adId)) {
            if (adEventListener != null) {
                adEventListener.onAdFailed("ad id is blank");
                return;
            }
            return;
        }
        // The ad is bound to this activity, which the reuse check above compares against on the
        // next load.
        MaxRewardedAd instance = MaxRewardedAd.getInstance(this.adId, activity);
        instance.setListener(new RewardedLoadListener(activity, adEventListener, this));
        instance.setRevenueListener(RevenueAccumulator.getAdRevenueListener());
        adCache.put(this.adId, instance);
        reload(activity);
    }

    @Override
    public final void show(@NotNull Activity activity, @Nullable AdManager.AdEventListener adEventListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) adCache.get(this.adId);
        if (maxRewardedAd != null) {
            maxRewardedAd.setListener(new RewardedShowListener(activity, adEventListener, this));
            maxRewardedAd.showAd(activity);
            // markShown runs right after showAd, without waiting for the displayed callback.
            markShown();
        }
    }

    @Override
    public final void reload(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // cancelPendingLoad always runs before loadAd; if no ad is cached for the id, nothing
        // loads.
        cancelPendingLoad();
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) adCache.get(this.adId);
        if (maxRewardedAd != null) {
            maxRewardedAd.loadAd();
        }
    }

    @Override
    public final boolean isLoaded() {
        LinkedHashMap linkedHashMap = adCache;
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) linkedHashMap.get(this.adId);
        // True only when an ad is cached for this id and the SDK reports it ready; a freshly
        // created ad is not counted until its load completes.
        return maxRewardedAd != null && maxRewardedAd.isReady();
    }

    @Override
    public final void release() {
        LinkedHashMap linkedHashMap = adCache;
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) linkedHashMap.get(this.adId);
        if (maxRewardedAd != null) {
            maxRewardedAd.destroy();
        }
        // Removed after destroy, so later isLoaded calls return false and show does nothing.
        linkedHashMap.remove(this.adId);
    }
}
