package com.ixvonix.lib;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards AdMob full-screen events for one interstitial unit to an optional listener and keeps
 * the unit's current ad and ad value in step with what was shown.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final Activity activity;
    public final NativeAdManager.Callback2 listener;
    public final AdmobInterstitialUnit manager;

    public FullScreenAdCallback(Activity activity, NativeAdManager.Callback2 listener, AdmobInterstitialUnit manager) {
        super();
        this.listener = listener;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d("h6", "Ad was clicked.");
        NativeAdManager.Callback2 callback2 = this.listener;
        if (callback2 != null) {
            callback2.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("h6", "Ad dismissed fullscreen content.");
        AdmobInterstitialUnit admobInterstitialUnit = this.manager;
        // Cleared before the listener runs, so a listener that tries to show again finds no ad.
        admobInterstitialUnit.currentAd = null;

        NativeAdManager.Callback2 callback2 = this.listener;
        if (callback2 != null) {
            callback2.onAdDismissed();
        }

        AdmobInterstitialUnit admobInterstitialUnit2 = this.manager;
        Activity activity = this.activity;

        admobInterstitialUnit2.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The reported value belongs to the dismissed ad, so it is reset before the next one
        // loads.
        admobInterstitialUnit2.adValue = 0.0d;

        // Load the next ad.
        manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Called when ad fails to show.
        Log.e("h6", "Ad failed to show fullscreen content.");
        // Set the ad reference to null so you don't show the ad a second time.
        AdmobInterstitialUnit admobInterstitialUnit = this.manager;
        // A failed ad is dropped too, since showing it again would be a second attempt with the
        // same ad.
        admobInterstitialUnit.currentAd = null;

        NativeAdManager.Callback2 callback2 = this.listener;
        if (callback2 != null) {
            callback2.onAdFailedToShow(adError.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("h6", "Ad recorded an impression.");
        NativeAdManager.Callback2 callback2 = this.listener;
        if (callback2 != null) {
            callback2.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("h6", "Ad showed fullscreen content.");
        NativeAdManager.Callback2 callback2 = this.listener;
        if (callback2 != null) {
            callback2.onAdShowed();
        }
        // Called after the listener, so the listener sees the show before the unit records it.
        manager.onShown();
    }

}
