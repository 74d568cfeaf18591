/*
 * Adapts one captured object to five unrelated callback interfaces. Each method casts target to
 * the type that its callback needs and forwards to a static helper on that type. An instance works
 * only through the interface that matches the target's runtime class; calling any other method
 * throws ClassCastException. No state is kept besides the target.
 */
package com.ixvonix.lib;

import android.app.Application;

import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.utils.lazy.LazyValue;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class DelegatingCallbacks implements LazyValue, OnDatabaseResetListener, MRAIDView.OnExpandCreativeFailListener, CloseButtonListener, EventListener.Factory {

    /**
     * Set once in the constructor; its runtime type decides which callback methods can run without
     * a cast failure.
     */
    public final Object target;

    public DelegatingCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final EventListener create(Call call) {
        return Util.b((EventListener) this.target, call);
    }

    @Override
    public final Object get() {
        return VideoPlayerActivity.a((VideoPlayerActivity) this.target);
    }

    @Override
    public final void onCloseButtonVisible() {
        VastInterstitialActivity.d((VastInterstitialActivity) this.target);
    }

    @Override
    public final void onDatabaseReset() {
        HyBid.b((Application) this.target);
    }

    @Override
    public final void onExpandFailed() {
        AdFeedbackView.a((AdFeedbackView) this.target);
    }
}
