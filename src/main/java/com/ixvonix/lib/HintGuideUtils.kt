package com.ixvonix.lib

import android.app.Activity

/**
 * Whether the home list shows the long-press guide on its first picture. Flavours that hide or
 * disable the guide turn it off.
 */
object HintGuideUtils {
    @JvmStatic
    fun isEnabled(activity: Activity): Boolean =
        !FeatureFlags.disablesHintGuide() && !FeatureFlags.hidesHintGuide()
}
