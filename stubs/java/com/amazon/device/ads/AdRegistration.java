// Stand-in for Amazon Publisher Services' com.amazon.device.ads.AdRegistration (the APS SDK is not
// served here): accepts the app key and settings and keeps them; no bids are ever made (see
// DTBAdRequest).
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static final AdRegistration INSTANCE = new AdRegistration();

    private static String appKey;
    private static DTBAdNetworkInfo adNetworkInfo;
    private static String[] mraidSupportedVersions;
    private static MRAIDPolicy mraidPolicy;

    private AdRegistration() {
    }

    public static AdRegistration getInstance(String key, Context context) {
        // Ignores context, which the real SDK initialises with.
        appKey = key;
        return INSTANCE;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidSupportedVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }
}
