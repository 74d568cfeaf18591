// Stand-in for HyBid's ad model (net.pubnative.lite.sdk.models.Ad); the SDK is not served here, so this hook does nothing.
package net.pubnative.lite.sdk.models;

import android.view.View;

public final class Ad {
    private Ad() {
    }

    public static void d(net.pubnative.lite.sdk.views.PNAPIContentInfoView view, ContentInfoIconAction action, View v) {
    }
}
