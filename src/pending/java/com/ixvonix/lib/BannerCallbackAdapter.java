/*
 * Passes MRAID view events on to a unified banner callback. Load, show and expiry outcomes are
 * forwarded, SDK errors are converted with IabUtils.mapError, and a browser-open request is
 * reported as a click before the browser is launched. Expand, video-play and close events are
 * received but not forwarded.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.iab.IabError;
import com.explorestack.iab.mraid.MraidView;
import com.explorestack.iab.mraid.MraidViewListener;
import com.explorestack.iab.utils.IabClickCallback;
import com.explorestack.iab.utils.Utils;

import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.utils.IabUtils;

/**
 * Proxy MraidView events to UnifiedBannerAdCallback
 */
public final class BannerCallbackAdapter implements MraidViewListener {

    /**
     * The one callback that every forwarded event goes to.
     */
    @NonNull
    private final UnifiedBannerAdCallback callback;

    public BannerCallbackAdapter(@NonNull UnifiedBannerAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded(@NonNull MraidView mraidView) {
        callback.onAdLoaded(mraidView);
    }

    @Override
    public void onLoadFailed(@NonNull MraidView mraidView, @NonNull IabError iabError) {
        callback.onAdLoadFailed(IabUtils.mapError(iabError));
    }

    @Override
    public void onShown(@NonNull MraidView mraidView) {
        callback.onAdShown();
    }

    @Override
    public void onShowFailed(@NonNull MraidView mraidView, @NonNull IabError iabError) {
        callback.onAdShowFailed(IabUtils.mapError(iabError));
    }

    @Override
    public void onExpired(@NonNull MraidView mraidView, @NonNull IabError iabError) {
        // The expiry error is not passed on; only the event itself is reported.
        callback.onAdExpired();
    }

    @Override
    public void onOpenBrowser(@NonNull MraidView mraidView, @NonNull String url, @NonNull IabClickCallback callback) {
        // The parameter named callback shadows the field, so this. is needed to reach the banner
        // callback. The click is reported before the browser opens, and the click callback's
        // clickHandled is handed to the opener.
        this.callback.onAdClicked();
        Utils.openBrowser(mraidView.getContext(), url, callback::clickHandled);
    }

    @Override
    public void onExpand(@NonNull MraidView mraidView) {

    }

    @Override
    public void onPlayVideo(@NonNull MraidView mraidView, @NonNull String url) {

    }

    @Override
    public void onClose(@NonNull MraidView mraidView) {
    }

}
