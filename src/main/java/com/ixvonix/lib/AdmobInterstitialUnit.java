package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * An interstitial ad unit backed by an AdMob interstitial. The loaded ad (currentAd) is shown
 * once; after it is dismissed the value earned (adValue) is reset and the next one is loaded.
 */
public final class AdmobInterstitialUnit extends BaseAdUnit {
    @Nullable
    public InterstitialAd currentAd;
    public double adValue;

    public AdmobInterstitialUnit(@NonNull String adId, boolean shouldRequest) {
        super(adId, shouldRequest);
    }

    @Override
    public void load(@NonNull Activity activity, @Nullable AdManager.AdEventListener listener) {
        // An ad already held is reported as loaded at once, with no new request.
        if (isLoaded()) {
            if (listener != null) {
                listener.onAdLoaded(currentAd);
            }
            return;
        }
        // A blank id fails before markLoading, so the unit is never marked loading for a request
        // that was not sent.
        if (adId.trim().isEmpty()) {
            if (listener != null) {
                listener.onAdFailed("ad id is blank");
            }
            return;
        }
        // Marked before the request, so the unit reads as loading while the request runs.
        markLoading();
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                currentAd = ad;
                markLoaded();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // BaseAdUnit handles the failure with the same activity and listener.
                handleLoadFailure(activity, error.getMessage(), listener);
            }
        });
    }

    @Override
    public void show(@NonNull Activity activity, @Nullable AdManager.AdEventListener listener) {
        InterstitialAd ad = currentAd;
        // With no ad, it returns without calling the listener, so the caller hears no event at
        // all.
        if (ad == null) {
            return;
        }
        // The callback is set before show(), so no full-screen event is missed.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // An ad that failed to show is dropped and never shown again.
                currentAd = null;
                if (listener != null) {
                    listener.onAdFailed(adError.getMessage());
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so isLoaded() is already false inside
                // onAdClosed.
                currentAd = null;
                if (listener != null) {
                    listener.onAdClosed();
                }
                adValue = 0.0d;
                // Starts loading the next ad with the same activity once this one is dismissed.
                loadAd(activity);
            }
        });
        ad.show(activity);
        // Recorded as soon as show() is called, before the ad reports that it opened.
        markShown();
    }

    @Override
    public boolean isLoaded() {
        return currentAd != null;
    }

    @Override
    public void release() {
        cancelPendingLoad();
        currentAd = null;
    }
}
