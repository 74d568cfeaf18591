/*
 * Thin static wrappers that pass their argument straight to a WebView or AudioAttributes.Builder
 * setter; both setters exist only from API 29, so callers must check the SDK level.
 */
package com.ixvonix.lib;

import android.media.AudioAttributes;
import android.webkit.WebView;

public final class CompatUtils {
    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
