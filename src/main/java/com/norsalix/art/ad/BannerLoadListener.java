/*
 * Adapts InMobi banner load events to a single listener. A failure forwards the request status
 * message, and a success forwards the banner itself, each after the base class has handled the
 * event. With a null listener, nothing beyond the base handling happens.
 */
package com.norsalix.art.ad;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.ixvonix.lib.NativeAdManager;
import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadListener extends BannerAdEventListener {
    public final AdManager.LoadListener listener;

    @Override
    public final void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // The SDK passes the banner as an Object, so it is cast before the null checks; a
        // non-banner argument throws ClassCastException.
        InMobiBanner inMobiBanner = (InMobiBanner) o;

        Intrinsics.checkNotNullParameter(inMobiBanner, "inMobiBanner");
        Intrinsics.checkNotNullParameter(inMobiAdRequestStatus, "inMobiAdRequestStatus");
        super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
        if (this.listener != null) {
            this.listener.onAdFailed(inMobiAdRequestStatus.getMessage());
        }

    }

    @Override
    public final void onAdLoadSucceeded(Object o, AdMetaInfo adMetaInfo) {
        InMobiBanner inMobiBanner = (InMobiBanner) o;
        Intrinsics.checkNotNullParameter(inMobiBanner, "inMobiBanner");
        Intrinsics.checkNotNullParameter(adMetaInfo, "adMetaInfo");
        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);
        if (this.listener != null) {
            this.listener.onAdLoaded(inMobiBanner);
        }

    }

    public BannerLoadListener(AdLoadCallback listener) {
        this.listener = listener;
    }
}
