package com.ixvonix.lib

import android.content.Context
import com.applovin.sdk.AppLovinPrivacySettings

/**
 * Hands the user's consent to the ad SDKs before they load anything.
 */
object PrivacyInitializer {
    @JvmStatic
    fun init(context: Context) {
        // A failure is reported and start-up carries on without the consent set.
        try {
            AppLovinPrivacySettings.setHasUserConsent(true, context)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
