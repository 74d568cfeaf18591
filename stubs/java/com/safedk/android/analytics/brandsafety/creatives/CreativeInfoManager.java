// Stand-in for the SafeDK SDK's com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
// (SafeDK is not served here): the WebView hooks do nothing and hand back the response unchanged.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class CreativeInfoManager {
    private CreativeInfoManager() {
    }

    public static void onResourceLoaded(String packageName, WebView webView, String url) {
    }

    public static void onWebViewPageFinished(String packageName, WebView webView, String url) {
    }

    public static WebResourceResponse onWebViewResponse(String packageName, WebView webView, String url,
            WebResourceResponse response) {
        return response;
    }

    public static WebResourceResponse onWebViewResponseWithHeaders(String packageName, WebView webView,
            WebResourceRequest request, WebResourceResponse response) {
        return response;
    }
}
