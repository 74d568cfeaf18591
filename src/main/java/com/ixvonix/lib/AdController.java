package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Controls the full-screen ads. For now it holds the listener type that the ad callers (AdManager,
 * the app-open ad in PaintingApplication and AppOpenAdCallback) hand to an ad.
 */
public final class AdController {

    /** Life-cycle events of one full-screen ad. */
    public interface Callback {
        void onAdLoaded();

        void onAdFailed(@Nullable String errorMsg);

        void onAdShown();

        void onAdDismissed();

        void onAdClicked();

        void onAdClosed();

        void onUserEarnedReward(@Nullable Object reward);

        /** Not every listener takes errors (AdManager.showAdInFragment's does not), so by default it drops them. */
        default void onAdError(int type, @Nullable String msg) {
        }
    }
}
