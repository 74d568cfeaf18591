/*
 * Adapts AppLovin MAX ad lifecycle events into calls on a NativeAdManager.Listener. Load failures
 * and display failures both reach the same onFailed method, carrying the error's string form, and
 * a null callback turns every event into a no-op.
 */
package com.ixvonix.lib;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdListener implements MaxAdListener {

    /**
     * May be null; every handler checks it before forwarding, so the SDK's calls are accepted and
     * dropped when no callback was supplied.
     */
    public final NativeAdManager.Listener callback;

    public CallbackAdListener(NativeAdManager.Listener cb) {
        this.callback = cb;
    }

    @Override
    public final void onAdClicked(@NotNull MaxAd maxAd) {
        // Kotlin's intrinsic throws a NullPointerException naming "ad" if the SDK hands in null
        // despite the annotation.
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        if (this.callback != null) {
            this.callback.onAdClicked();
        }
    }

    @Override
    public final void onAdDisplayFailed(@NotNull MaxAd maxAd, @NotNull MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        Intrinsics.checkNotNullParameter(maxError, "error");
        if (this.callback != null) {
            this.callback.onFailed(maxError.toString());
        }
    }

    @Override
    public final void onAdDisplayed(@NotNull MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        if (this.callback != null) {
            this.callback.onAdShown();
        }
    }

    @Override
    public final void onAdHidden(@NotNull MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        if (this.callback != null) {
            this.callback.onClosed();
        }
    }

    @Override
    public final void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError maxError) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(maxError, "error");
        if (this.callback != null) {
            // The receiver sees the same onFailed here as for display failures, so only the
            // message text tells a load failure from a display failure.
            this.callback.onFailed(maxError.toString());
        }
    }

    @Override
    public final void onAdLoaded(@NotNull MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        if (this.callback != null) {
            // Only this event passes the MaxAd itself through to the callback.
            this.callback.onLoaded(maxAd);
        }
    }
}
