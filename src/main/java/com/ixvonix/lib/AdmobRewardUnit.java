package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * A rewarded ad unit backed by an AdMob rewarded ad. The loaded ad is shown once; after it is
 * dismissed the next one is loaded.
 */
public final class AdmobRewardUnit extends BaseAdUnit implements RewardedFormat {
    @Nullable
    public RewardedAd currentAd;

    public AdmobRewardUnit(@NonNull String adId, boolean shouldRequest) {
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
        markLoading();
        RewardedAd.load(activity, adId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                currentAd = ad;
                markLoaded();
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                handleLoadFailure(activity, error.getMessage(), listener);
            }
        });
    }

    @Override
    public void show(@NonNull Activity activity, @Nullable AdManager.AdEventListener listener) {
        RewardedAd ad = currentAd;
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
                // Cleared before the listener runs, so isLoaded() is already false when the
                // listener is told.
                currentAd = null;
                if (listener != null) {
                    // The close is reported as onUnlockSuccess, not onAdClosed. A listener that
                    // waits for the close must override onUnlockSuccess.
                    listener.onUnlockSuccess();
                }
                retryDelay = 0.0d;
                scheduleReload(activity);
            }
        });
        // The reward comes through this callback, separately from the close.
        ad.show(activity, rewardItem -> {
            if (listener != null) {
                listener.onUserRewarded(rewardItem.getAmount(), rewardItem.getType());
            }
        });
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
