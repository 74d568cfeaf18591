package com.ixvonix.lib

import com.google.android.gms.ads.OnPaidEventListener

/**
 * Adds up the ad revenue reported by paid events, in dollars, under prefAccumulateAdRevenue.
 */
object FeatureFlagsHolder {

    @JvmField
    val paidEventListener: Lazy<OnPaidEventListener> = lazy {
        // valueMicros is in millionths of the currency unit: 1,500,000 adds 1.5.
        OnPaidEventListener { value -> accumulate(value.valueMicros / 1_000_000f) }
    }

    @JvmStatic
    fun accumulate(amount: Float) {
        val prefs = PreferenceUtils.getDefaultPrefs()
        val total = prefs.getFloat("prefAccumulateAdRevenue", 0f) + amount
        prefs.edit().putFloat("prefAccumulateAdRevenue", total).apply()
    }
}
