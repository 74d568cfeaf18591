// Stand-in for the PubMatic OpenWrap SDK's com.pubmatic.sdk.common.OpenWrapSDK (PubMatic is not
// served here): keeps the application info; no PubMatic ad ever fills.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    private static POBApplicationInfo applicationInfo;

    private OpenWrapSDK() {
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }
}
