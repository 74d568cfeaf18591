/*
 * Loads and shows Google Mobile Ads rewarded ads for the ad unit id held by BaseAd. load() caches
 * the ad in rewardedAd, and isLoaded() tests that cache. loadAndShow() requests a fresh ad and
 * shows it at once without caching it. reload() runs prepareReload() and then load() with no
 * caller callback. release() detaches the cached ad and clears it. Results reach an optional
 * AdManager.Callback2. LoadCallback also calls BaseAd's success and failure hooks, while
 * LoadAndShowCallback does not.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdmobRewardAd extends BaseAd {

    /**
     * Set only by LoadCallback on success. It is cleared by either callback class on failure and
     * by release(). A non-null value is what isLoaded() reports.
     */
    @Nullable
    public RewardedAd rewardedAd;

    public static final int LOAD_FLAG = 0;

    public AdmobRewardAd(@NotNull String adId, boolean z) {
        super(adId, z);
    }

    @Override
    public final void load(@NotNull Activity activity, @Nullable AdManager.Callback2 callback2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (isLoaded()) {
            if (callback2 != null) {
                callback2.onAdLoaded(this.rewardedAd);
                return;
            }
            return;
        }
        // isBlank is true for an empty id or one made only of whitespace.
        if (StringsKt.isBlank(this.adId)) {
            if (callback2 != null) {
                callback2.onAdFailed("ad id is blank");
                return;
            }
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
        RewardedAd.load(activity, this.adId, request, new LoadCallback(activity, callback2, this));
    }

    @Override
    public final void loadAndShow(@NotNull Activity activity, @Nullable AdManager.Callback2 callback2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
        RewardedAd.load(activity, this.adId, request, new LoadAndShowCallback(activity, callback2, this));
    }

    @Override
    public final void reload(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        prepareReload();
        load(activity, null);
    }

    @Override
    public final boolean isLoaded() {
        return this.rewardedAd != null;
    }

    @Override
    public final void release() {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
        }
        this.rewardedAd = null;
    }

    // Keeps the loaded ad; on failure also hands the error back to the base class.
    public static final class LoadCallback extends RewardedAdLoadCallback {
        public final AdmobRewardAd owner;
        public final AdManager.Callback2 callback;
        public final Activity activity;

        public LoadCallback(Activity activity, AdManager.Callback2 callback, AdmobRewardAd owner) {
            this.owner = owner;
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public final void onAdFailedToLoad(@NotNull LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            int loadFlag = LOAD_FLAG;
            Log.d("j6", StringBuilderUtils.create("onAdFailedToLoad ").append(owner.adId).append(' ').append(adError).toString());
            // Any previously cached ad is dropped, so isLoaded() is false after a failed load.
            owner.rewardedAd = null;
            AdManager.Callback2 callback2 = callback;
            if (callback2 != null) {
                callback2.onAdFailed(adError.getMessage());
            }
            // The caller hears of the failure before the BaseAd hook runs, and both receive the
            // same error message.
            owner.onLoadFailed(activity, adError.getMessage(), callback);
        }

        @Override
        public final void onAdLoaded(@NotNull RewardedAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            int loadFlag = LOAD_FLAG;
            Log.d("j6", "Ad was loaded.");
            // The ad is stored before the callback runs, so isLoaded() is already true inside
            // onAdLoaded.
            owner.rewardedAd = ad;
            AdManager.Callback2 callback2 = callback;
            if (callback2 != null) {
                callback2.onAdLoaded(ad);
            }
            owner.onLoadSucceeded();
        }
    }

    // Shows the ad as soon as it has been loaded.
    public static final class LoadAndShowCallback extends RewardedAdLoadCallback {
        public final AdmobRewardAd owner;
        public final AdManager.Callback2 callback;
        public final Activity activity;

        public LoadAndShowCallback(Activity activity, AdManager.Callback2 callback, AdmobRewardAd owner) {
            this.owner = owner;
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public final void onAdFailedToLoad(@NotNull LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            int loadFlag = LOAD_FLAG;
            Log.d("j6", StringBuilderUtils.create("onAdFailedToLoad ").append(owner.adId).append(' ').append(adError).toString());
            // A failed load-and-show also clears any ad cached by an earlier load(). Unlike
            // LoadCallback, it calls no BaseAd hook.
            owner.rewardedAd = null;
            AdManager.Callback2 callback2 = callback;
            if (callback2 != null) {
                callback2.onAdFailed(adError.getMessage());
            }
        }

        @Override
        public final void onAdLoaded(@NotNull RewardedAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            int loadFlag = LOAD_FLAG;
            Log.d("j6", "Ad was loaded.");
            // Both listeners are attached before show(), so full-screen and paid events are caught
            // from the first display.
            ad.setFullScreenContentCallback(new RewardFullScreenCallback(activity, callback, owner));
            ad.setOnPaidEventListener(new RewardPaidEventListener());
            // The ad is shown straight away and never stored in rewardedAd, so isLoaded() does not
            // change on success.
            ad.show(activity, new CallbackListener(callback, 15));
        }
    }
}
