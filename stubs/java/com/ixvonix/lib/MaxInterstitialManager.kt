package com.ixvonix.lib

/**
 * AppLovin MAX interstitials by placement. The MAX stand-in never fills, so no placement is ever
 * ready, and a show attempt reports the failure to the placement's listener.
 */
object MaxInterstitialManager {
    private val listeners = HashMap<String, AdController.Callback>()
    private val closeOnFail = HashMap<String, Boolean>()

    /** Whether an interstitial is loaded for the placement. */
    @JvmStatic
    fun isReady(placement: String): Boolean = false

    /** The callback for the placement's next show; [closeOnFailure] also closes when none shows. */
    @JvmStatic
    fun setListener(callback: AdController.Callback?, placement: String, closeOnFailure: Boolean) {
        if (callback == null) {
            listeners.remove(placement)
        } else {
            listeners[placement] = callback
        }
        closeOnFail[placement] = closeOnFailure
    }

    /** Tells the placement's listener that no ad could be shown. */
    @JvmStatic
    fun reportNotShown(placement: String) {
        val listener = listeners.remove(placement) ?: return
        listener.onAdFailed("no fill")
        if (closeOnFail.remove(placement) == true) {
            listener.onAdClosed()
        }
    }
}
