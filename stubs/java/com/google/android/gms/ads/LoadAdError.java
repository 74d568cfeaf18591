// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served by any registry).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load reports here: the stand-in never fills. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
