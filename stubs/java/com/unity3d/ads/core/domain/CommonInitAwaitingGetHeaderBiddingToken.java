// Stand-in for a Unity Ads header-bidding token step (com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken); the SDK is not served here, so this hook does nothing.
package com.unity3d.ads.core.domain;

public final class CommonInitAwaitingGetHeaderBiddingToken {
    private CommonInitAwaitingGetHeaderBiddingToken() {
    }

    public static void a(CommonInitAwaitingGetHeaderBiddingToken step) {
    }
}
