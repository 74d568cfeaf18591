// Stand-in for com.google.android.gms.ads.AdInspectorError (Google Mobile Ads SDK, not served by any
// registry): the error an ad-inspector close reports.
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
