// Stand-in for Smaato's interstitial screen (com.smaato.sdk.interstitial.view.InterstitialAdActivity;
// Smaato is not served here): no interstitial is ever shown, so its close-click hook does nothing.
package com.smaato.sdk.interstitial.view;

import android.view.View;

public final class InterstitialAdActivity {
    private InterstitialAdActivity() {
    }

    public static void a(InterstitialAdActivity activity, View v) {
    }
}
