package com.ixvonix.lib

import android.app.Activity

/**
 * Stand-in for the native ad cache of the ad network, which is not available here. Preloading
 * asks for nothing and no native ad is ever cached, so screens go on without one.
 */
object NativeAds {

    /** The loader that preloads native ads by ad unit id. */
    @JvmField
    val loader = Loader()

    class Loader {
        /** Starts preloading a native ad for [adUnitId]; the ad network never fills it. */
        fun preload(activity: Activity, adUnitId: String, force: Boolean) {
        }
    }
}
