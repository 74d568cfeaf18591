/*
 * Adapts an AdMob AdView's AdListener callbacks to an AdProvider.AdEventListener. Clicks,
 * impressions, load success and load failure are forwarded, while open and close only reach the
 * base class.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.norsalix.art.ad.AdLoadCallback;

public final class AdViewListener extends AdListener {
    public final AdProvider.AdEventListener callback;
    public final AdView adView;

    public AdViewListener(AdLoadCallback callback, AdView adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        callback.onClick();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // The error is passed in its string form, so the receiver gets text rather than the
        // LoadAdError object.
        callback.onLoadFailed(adError.toString());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        callback.onImpression();
    }

    @Override
    public final void onAdLoaded() {
        // Passes the stored AdView, the one this listener was built for.
        callback.onLoaded(adView);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
