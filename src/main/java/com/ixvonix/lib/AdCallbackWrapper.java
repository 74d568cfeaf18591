package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards every callback to an optional listener; close and failure also record a frequency event
 * keyed by the ad's cap key.
 */
public final class AdCallbackWrapper extends AdManager.AdEventListener {

    public final AdManager.AdEventListener listener;
    public final AdAdapter adFormat;
    public final AdLoader adConfig;

    public AdCallbackWrapper(AdManager.AdEventListener listener, AdAdapter adFormat, AdLoader adConfig) {
        this.listener = listener;
        this.adFormat = adFormat;
        this.adConfig = adConfig;
    }

    @Override
    public final void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        // For non-rewarded formats a close is first reported as failure code 1, then the real
        // close is forwarded.
        if (!(adFormat instanceof RewardedFormat)) {
            if (listener != null) {
                listener.onAdFailed(1, null);
            }

            FrequencyCap cap = adConfig.limiter;
            // The event name is the cap key prefixed with "AdSystemShowFrequency"; no event is
            // logged when the key or logger is null.
            String key = (cap.adSystemName != null) ? new StringBuilder("AdSystemShowFrequency").append(cap.adSystemName).toString() : null;
            if (key != null) {
                AdEventStore logger = AdSpaceSettings.pendingResult;
                if (logger != null) {
                    logger.saveCount(0, key);
                }
            }
        }

        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdError(@Nullable String message) {
        if (listener != null) {
            listener.onAdError(message);
        }
    }

    @Override
    public final void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdResult(@Nullable Object result) {
        if (listener != null) {
            listener.onAdResult(result);
        }
    }

    @Override
    public final void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdFailed(int code, @Nullable String message) {
        if (listener != null) {
            listener.onAdFailed(code, message);
        }

        // Rewarded formats record the frequency event on failure, mirroring what onAdClosed does
        // for the other formats.
        if (adFormat instanceof RewardedFormat) {
            FrequencyCap cap = adConfig.limiter;
            String key = (cap.adSystemName != null) ? new StringBuilder("AdSystemShowFrequency").append(cap.adSystemName).toString() : null;
            if (key != null) {
                AdEventStore logger = AdSpaceSettings.pendingResult;
                if (logger != null) {
                    logger.saveCount(0, key);
                }
            }
        }
    }

    @Override
    public final void onAdReady() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public final void onUserRewarded(int amount, @Nullable String type) {
        if (listener != null) {
            listener.onUserRewarded(amount, type);
        }
    }
}
