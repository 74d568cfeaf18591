// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinPrivacySettings (AppLovin is not served
// here): remembers the consent flag and nothing else.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }
}
