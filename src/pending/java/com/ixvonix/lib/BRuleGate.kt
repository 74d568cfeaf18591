/*
 * True when any of the base rule, purchase or direct flag checks holds; they are tested left to
 * right.
 */
package com.ixvonix.lib

object BRuleGate : Function0<Boolean> {
    override fun invoke(): Boolean = isBaseRuleEnabled() || isPurchaseEnabled() || isDirectFlagEnabled()
}
