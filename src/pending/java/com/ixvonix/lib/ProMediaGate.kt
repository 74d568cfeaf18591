/*
 * Returns true when any of ten feature, premium, media, offer, trial or access checks passes.
 */
package com.ixvonix.lib

object ProMediaGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Evaluation stops at the first true check, so later checks run only when every earlier
        // one returned false.
        return isFullFeatureEnabled() ||
            isPremiumUser() ||
            isProMediaEnabled() ||
            isSecondaryAccessEnabled() ||
            isRewardedTrialEnabled() ||
            isMediaAccessEnabled() ||
            isOfferAvailable() ||
            isMediaPreviewEnabled() ||
            isOfferEnabled() ||
            isMixedAccessEnabled()
    }
}
