/*
 * Interstitial ad facade that forwards loading, showing, destroying and the loaded check to a
 * generic ShowableAd delegate typed for interstitial show listeners.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MolocoInterstitialAd implements InterstitialAd, FullscreenAd {

    @NotNull
    public final ShowableAd<InterstitialAdShowListener> delegate;

    public MolocoInterstitialAd(@NotNull ShowableAd<? super InterstitialAdShowListener> showableAd) {
        // The unchecked cast narrows the wildcard so the delegate can be driven with
        // InterstitialAdShowListener.
        this.delegate = (ShowableAd<InterstitialAdShowListener>) showableAd;
    }

    @Override
    public boolean isLoaded() {
        // Reads a flag from the delegate's state without calling into the delegate.
        return this.delegate.state.loaded;
    }

    @Override
    public void show(AdShowListener showListener) {
        ShowableAd ad = this.delegate;
        // Any AdShowListener that is not an InterstitialAdShowListener fails here with
        // ClassCastException. The listener is wrapped in a ShowListenerAdapter before it reaches
        // the delegate.
        InterstitialAdShowListener interstitialListener = (InterstitialAdShowListener) showListener;
        ShowListenerAdapter adapter = new ShowListenerAdapter(interstitialListener);
        ad.show(adapter);
    }

    @Override
    public void destroy() {
        this.delegate.destroy();
    }

    @Override
    public void load(@NotNull String bidResponseJson, @Nullable AdLoad.Listener adLoadListener) {
        // A null bid response throws here, before the delegate is reached.
        Intrinsics.checkNotNullParameter(bidResponseJson, "bidResponseJson");
        ShowableAd ad = this.delegate;
        ad.load(bidResponseJson, adLoadListener);
    }
}
