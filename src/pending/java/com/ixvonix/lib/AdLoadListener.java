/*
 * Callbacks for an ad: a failed load with its error, a successful load, and an impression with a
 * timestamp.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.MolocoAd;

import org.jetbrains.annotations.NotNull;

public interface AdLoadListener {
    void onAdFailed(@NotNull MolocoInternalAdError error);

    void onAdImpression(@NotNull MolocoAd molocoAd, long timestamp);

    void onAdLoadSuccess(@NotNull MolocoAd molocoAd);
}
