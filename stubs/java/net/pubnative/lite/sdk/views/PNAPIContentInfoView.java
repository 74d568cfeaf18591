// Stand-in for HyBid's content-info (ad choices) view (net.pubnative.lite.sdk.views.PNAPIContentInfoView); the SDK is not served here, so no ad ever carries one.
package net.pubnative.lite.sdk.views;

import android.view.View;

public final class PNAPIContentInfoView {
    private PNAPIContentInfoView() {
    }

}
