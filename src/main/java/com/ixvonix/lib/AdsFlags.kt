package com.ixvonix.lib

import com.google.android.gms.ads.OnPaidEventListener

/**
 * Run-time ad switches. Start-up copies the build's ad switch into adsEnabled; the developer screen
 * may turn showAdId on.
 */
object AdsFlags {
    /**
     * These start from the build constants and stay plain fields that other code may overwrite.
     */
    @JvmField var adsEnabled: Boolean = BooleanConstants.adEnabled
    @JvmField var enterAdEnabled: Boolean = BooleanConstants.enterAdEnabled
    @JvmField var enterAdRecordEnabled: Boolean = BooleanConstants.recordEnterAd
    @JvmField var nativeBannerEnabled: Boolean = false
    @JvmField var isVip: Boolean = false
    @JvmField var showAdId: Boolean = false
    @JvmField var paidEventListener: OnPaidEventListener? = null

    /** Counts how often the ad placed under this key has been shown. */
    @JvmStatic
    fun updateAdShowCount(key: String) {
        // Read, add one, write back. Example: 4 stored becomes 5.
        PreferenceUtils.putInt(PreferenceUtils.getInt(AppContext.getContext(), key) + 1, key)
    }
}
