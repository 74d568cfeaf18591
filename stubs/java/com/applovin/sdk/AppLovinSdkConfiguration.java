// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkConfiguration (AppLovin is not served
// here): the configuration handed to an initialization listener; it carries nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
