package com.ixvonix.lib

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Told when the AppLovin SDK has finished initialising; [type] names the caller in the log.
 */
class AppLovinInitCallback(private val type: Int) : AppLovinSdk.SdkInitializationListener {
    /**
     * Only writes a log line; the configuration passed in is not read.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLog.log("PaintingApp", "AppLovin initialized ($type)")
    }
}
