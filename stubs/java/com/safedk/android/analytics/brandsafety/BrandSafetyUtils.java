// Stand-in for the SafeDK SDK's com.safedk.android.analytics.brandsafety.BrandSafetyUtils (SafeDK is
// not served here): the ad-click hook woven before startActivity does nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String packageName) {
    }
}
