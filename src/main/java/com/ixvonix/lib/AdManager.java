package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Holds the listener that the ad units and ad spaces report to.
 */
public final class AdManager {
    /**
     * Never instantiated; it only holds the nested listener type.
     */
    private AdManager() {
    }

    /**
     * Events of one ad, from loading through showing to the reward. Every method does nothing
     * unless overridden; the unit-level events also pass on to their space-level counterparts
     * (a loaded ad to onAdLoaded(), a failure text to onAdError, a shown ad to onAdOpened).
     */
    public abstract static class AdEventListener {
        /**
         * An override of this method skips onAdLoaded() unless it calls super.
         */
        public void onAdLoaded(@Nullable Object ad) {
            onAdLoaded();
        }

        public void onAdLoaded() {
        }

        public void onAdFailed(@Nullable String message) {
            onAdError(message);
        }

        /**
         * AdLoaderCallback and AdTimer call this two-argument form. The one-argument form goes to
         * onAdError instead, so a unit's failure never reaches here.
         */
        public void onAdFailed(int code, @Nullable String message) {
        }

        public void onAdError(@Nullable String message) {
        }

        public void onAdShown() {
            onAdOpened();
        }

        public void onAdOpened() {
        }

        public void onAdClicked() {
        }

        public void onAdImpression() {
        }

        public void onAdClosed() {
        }

        public void onAdReady() {
        }

        public void onAdResult(@Nullable Object result) {
        }

        public void onUnlockSuccess() {
        }

        public void onUserRewarded(int amount, @Nullable String type) {
        }
    }
}
