/*
 * Re-enables the splash ad flag and advances the given activity when an ad closes.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.AdListeners

class AdCloseCallback(private val activity: ShowFullScreenAdActivity) : AdListeners.CloseCallback() {
    override fun onAdClosed() {
        ShowFullScreenAdActivity.adShowAllowed = true
        activity.openNextScreen()
    }
}
