// Stand-in for Smaato's Open Measurement web view tracker (com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public final class OMWebViewViewabilityTracker {
    private OMWebViewViewabilityTracker() {
    }

    public static void b(WebView webView) {
    }
}
