/*
 * ORs eight unlock, ownership, content and trial checks; the first true check ends evaluation.
 */
package com.ixvonix.lib

object ContentUnlockGate : Function0<Boolean> {
    override fun invoke(): Boolean = isContentUnlockEnabled() || isOfferUnlocked() || isDirectFlagEnabled() || isProductUnlocked() || isProductOwned() || isContentUnlocked() || isContentAccessEnabled() || isPremiumTrialActive()
}
