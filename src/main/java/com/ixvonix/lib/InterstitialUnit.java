/*
 * Manages one MAX interstitial per ad id, kept in the static adCache map that every
 * InterstitialUnit shares, keyed by adId. load reuses a ready cached ad built for the same
 * activity. Otherwise it creates a new MaxInterstitialAd with a MaxLoadListener and the revenue
 * listener, caches it, and loads it either directly or after an Amazon bid through
 * AmazonBidCallback. show swaps in a MaxShowListener before displaying. loadAd, isLoaded and
 * release all look up the cache entry, so they act only after load has stored one.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ixvonix.lib.AdManager.AdEventListener;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InterstitialUnit extends BaseAdUnit {

    @NotNull
    public static final LinkedHashMap adCache = new LinkedHashMap();

    public InterstitialUnit(@NotNull String adId, boolean flag) {
        super(adId, flag);
        Intrinsics.checkNotNullParameter(adId, "adId");
    }

    @Override
    public final void load(@NotNull Activity activity, @Nullable AdEventListener adEventListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isLoaded()) {
            MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) adCache.get(this.adId);
            // A ready ad tied to a different activity is not reused: control falls through, and a
            // fresh ad replaces the cache entry.
            if (Intrinsics.areEqual(maxInterstitialAd != null ? maxInterstitialAd.getActivity() : null, activity)) {
                if (adEventListener != null) {
                    // Hands the cached MaxInterstitialAd itself to onAdLoaded, while
                    // MaxLoadListener passes the MaxAd supplied by the SDK.
                    adEventListener.onAdLoaded(adCache.get(this.adId));
                    return;
                }
                return;
            }
        }
        boolean isBlank = StringsKt.isBlank(this.adId);
        // An id that is empty or only whitespace fails here, before any ad object is created or
        // cached.
        if (isBlank) {
            if (adEventListener != null) {
                adEventListener.onAdFailed("ad id is blank");
                return;
            } else {
                return;
            }
        }
        // With an empty Amazon slot id the bid request is skipped and MAX loads directly
        String amazonSlotId = "";
        MaxInterstitialAd ad = new MaxInterstitialAd(this.adId, activity);
        ad.setListener(new MaxLoadListener(activity, adEventListener, this));
        ad.setRevenueListener(RevenueAccumulator.getAdRevenueListener());
        // Cached before loading starts, because loadAd, including the call from AmazonBidCallback,
        // finds the ad only by adId in this map.
        adCache.put(this.adId, ad);
        DTBAdRequest request = new DTBAdRequest();
        if (amazonSlotId.length() == 0 ) {
            loadAd(activity);
        } else {
            request.setSizes(new DTBAdSize.DTBInterstitialAdSize(amazonSlotId));
            request.loadAd(new AmazonBidCallback(ad, this, activity));
        }
    }

    @Override
    public final void show(@NotNull Activity activity, @Nullable AdEventListener adEventListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MaxInterstitialAd ad = (MaxInterstitialAd) adCache.get(this.adId);
        if (ad != null) {
            // Replaces the load listener, so display, click and hide events go to MaxShowListener,
            // and so do any load events that follow.
            ad.setListener(new MaxShowListener(activity, adEventListener, this));
            ad.showAd(activity);
            markShown();
        }
    }

    @Override
    public final void loadAd(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The loading mark is set even when no cache entry exists, in which case nothing is
        // actually loaded.
        markLoading();
        MaxInterstitialAd ad = (MaxInterstitialAd) adCache.get(this.adId);
        if (ad != null) {
            ad.loadAd();
        }
    }

    @Override
    public final boolean isLoaded() {
        MaxInterstitialAd ad = (MaxInterstitialAd) adCache.get(this.adId);
        // Needs both a cached ad and the SDK's isReady, so a cached ad that is still loading
        // counts as not loaded.
        return ad != null && ad.isReady();
    }

    @Override
    public final void release() {
        MaxInterstitialAd ad = (MaxInterstitialAd) adCache.get(this.adId);
        if (ad != null) {
            ad.destroy();
        }
        // Removing the entry after destroy makes the next load build a new ad rather than find the
        // destroyed one.
        adCache.remove(this.adId);
    }
}
