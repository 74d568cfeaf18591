package com.ixvonix.lib

import android.content.Context

/**
 * Notes rewarded-ad requests and results of an ad place in the debug log.
 */
object AdEventTracker {
    private const val TAG = "AdEventTracker"

    /** A rewarded ad was requested for [place] because none was ready. */
    @JvmStatic
    fun logRequest(context: Context, place: String) {
        // context is not read. The entry goes only to the debug log, under this tag.
        AppLog.debug(TAG, "request $place")
    }

    /** A ready rewarded ad of [place] is being shown. */
    @JvmStatic
    fun logResult(place: String) {
        AppLog.debug(TAG, "result $place")
    }
}
