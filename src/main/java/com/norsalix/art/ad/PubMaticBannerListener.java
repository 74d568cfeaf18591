/*
 * Turns PubMatic OpenWrap banner events into AdManager.LoadListener calls for a loader slot. A
 * received ad passes the POBBannerView itself as the loaded object, so AdLoader.destroyAll can
 * later destroy it. A failure passes a message built from the ad unit id and the error text.
 * Unlike the MAX listener, there is no context check.
 */
package com.norsalix.art.ad;

import com.ixvonix.lib.AdEventLog;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsSender;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.StringBuilderUtils;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PubMaticBannerListener extends POBBannerView.POBBannerViewListener {
    public final String adUnitId;
    public final AdManager.LoadListener listener;

    public PubMaticBannerListener(AdLoadCallback callback, String str) {
        this.adUnitId = str;
        this.listener = callback;
    }

    @Override // com.pubmatic.sdk.openwrap.banner.POBBannerView.POBBannerViewListener
    public void onAdReceived(@NotNull POBBannerView p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        if (DebugConfig.isDebug) {
            AdEventLog.logSuccess(StringBuilderUtils.create("pub banner ").append(this.adUnitId).toString());
        }
        // Analytics are sent on each received ad, before the null check on the listener.
        AnalyticsSender.send();
        AdManager.LoadListener loadListener = this.listener;
        if (loadListener == null) {
            return;
        }
        loadListener.onLoaded(p0);
    }

    @Override // com.pubmatic.sdk.openwrap.banner.POBBannerView.POBBannerViewListener
    public void onAdFailed(@NotNull POBBannerView p0, @NotNull POBError p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        if (DebugConfig.isDebug) {
            AdEventLog.logFailure(StringBuilderUtils.create("pub banner ").append(this.adUnitId).toString());
        }
        AdManager.LoadListener loadListener = this.listener;
        if (loadListener == null) {
            return;
        }
        // For ad unit abc the message is "pub abc, err:" plus POBError.getErrorMessage().
        loadListener.onLoadFailed(StringBuilderUtils.create("pub ").append(this.adUnitId).append(", err:").append(p1.getErrorMessage()).toString());
    }
}
