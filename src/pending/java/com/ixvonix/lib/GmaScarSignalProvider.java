/*
 * Collects bidding signals for the interstitial, rewarded and banner formats through
 * QueryInfo.generate. collectSignal picks a signal name from the format. queryInfo builds a fresh
 * ad request from the AdRequestFactory and passes the name, ResponseHolder and SignalCallback to a
 * QueryInfoCallback, which receives the result.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;

public final class GmaScarSignalProvider extends SignalProviderBase {
    public AdRequestFactory requestFactory;

    public GmaScarSignalProvider(AdRequestFactory adRequestFactory) {
        this.requestFactory = adRequestFactory;
    }

    @Override // com.ixvonix.lib.SignalProviderBase
    public final void queryInfo(Context context, String str, AdFormatType adFormatType, ResponseHolder responseHolder, SignalCallback signalCallback) {
        QueryInfo.generate(context, getAdFormat(adFormatType), this.requestFactory.newRequestBuilder().build(), new QueryInfoCallback(str, new CallbackWrapper(responseHolder, null, signalCallback), 1));
    }

    public final AdFormat getAdFormat(AdFormatType adFormatType) {
        // The mapping depends on AdFormatType declaration order: ordinal 0 is interstitial, 1
        // rewarded, 2 banner and any other UNKNOWN, so reordering the enum changes the result.
        int ordinal = adFormatType.ordinal();
        if (ordinal == 0) {
            return AdFormat.INTERSTITIAL;
        }
        if (ordinal == 1) {
            return AdFormat.REWARDED;
        }
        if (ordinal != 2) {
            return AdFormat.UNKNOWN;
        }
        return AdFormat.BANNER;
    }

    @Override // com.ixvonix.lib.SignalProviderBase
    public final void collectSignal(Context context, AdFormatType adFormatType, ResponseHolder responseHolder, SignalCallback signalCallback) {
        String signalName;
        // Uses the same ordinal order as getAdFormat; any other ordinal gets an empty name and
        // still goes on to queryInfo.
        int ordinal = adFormatType.ordinal();
        if (ordinal == 0) {
            signalName = "gmaScarBiddingInterstitialSignal";
        } else if (ordinal == 1) {
            signalName = "gmaScarBiddingRewardedSignal";
        } else if (ordinal != 2) {
            signalName = "";
        } else {
            signalName = "gmaScarBiddingBannerSignal";
        }
        queryInfo(context, signalName, adFormatType, responseHolder, signalCallback);
    }
}
