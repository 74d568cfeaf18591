/*
 * Adapts the Moloco SDK's interstitial show callbacks by forwarding each one to an
 * InterstitialDelegate that wraps the given listener. Each callback first checks its argument with
 * Kotlin's Intrinsics.checkNotNullParameter, which throws before the delegate is reached if the
 * argument is null. It then passes the same ad or error object on unchanged.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MolocoInterstitialShowAdapter implements InterstitialAdShowListener, AdShowListener {
    public final InterstitialDelegate delegate;

    public MolocoInterstitialShowAdapter(InterstitialAdShowListener listener) {

        // The delegate is created once here, and all four callbacks go through it.
        this.delegate = new InterstitialDelegate(listener);
    }

    @Override
    public void onAdClicked(@NotNull MolocoAd molocoAd) {
        Intrinsics.checkNotNullParameter(molocoAd, "molocoAd");
        delegate.onAdClicked(molocoAd);

    }

    @Override
    public void onAdHidden(@NotNull MolocoAd molocoAd) {
        Intrinsics.checkNotNullParameter(molocoAd, "molocoAd");
        delegate.onAdHidden(molocoAd);
    }

    @Override
    public void onAdShowFailed(@NotNull MolocoAdError molocoAdError) {
        Intrinsics.checkNotNullParameter(molocoAdError, "molocoAdError");
        delegate.onAdShowFailed(molocoAdError);
    }

    @Override
    public void onAdShowSuccess(@NotNull MolocoAd molocoAd) {
        Intrinsics.checkNotNullParameter(molocoAd, "molocoAd");
        delegate.onAdShowSuccess(molocoAd);
    }


}
