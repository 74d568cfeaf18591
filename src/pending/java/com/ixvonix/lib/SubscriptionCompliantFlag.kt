/*
 * Reads a remote config compliance flag, but only when the subscription page check passes.
 */
package com.ixvonix.lib

import com.norsalix.art.utils.FirebaseRemoteConfigManager

object SubscriptionCompliantFlag : Function0<Boolean> {
    override fun invoke(): Boolean {
        // If the page is disabled, this returns false without reading remote config.
        if (!isSubscriptionPageEnabled()) {
            return false
        }
        val manager = FirebaseRemoteConfigManager.instance
        // The fallback comes from the defaults map; a missing or non-Boolean entry makes the cast
        // throw.
        return manager.getBooleanValue("SubscriptionPage_Compliant", manager.defaults["SubscriptionPage_Compliant"] as Boolean)
    }
}
