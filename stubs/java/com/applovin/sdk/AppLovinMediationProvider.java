// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinMediationProvider (AppLovin is not served
// here): the mediation provider names.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {
    }
}
