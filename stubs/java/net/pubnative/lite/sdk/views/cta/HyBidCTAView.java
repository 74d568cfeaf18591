// Stand-in for HyBid's call-to-action view (net.pubnative.lite.sdk.views.cta.HyBidCTAView; HyBid is
// not served here): no ad is ever shown, so its click hook does nothing.
package net.pubnative.lite.sdk.views.cta;

import android.view.View;

public final class HyBidCTAView {
    private HyBidCTAView() {
    }

    public static void b(HyBidCTAView view, View v) {
    }
}
