/*
 * Wraps a fixed set of FeatureFlags checks as a no-argument Boolean function, so it can be passed
 * wherever a () -> Boolean is expected.
 */
package com.norsalix.art.utils

import com.ixvonix.lib.FeatureFlags

// True as soon as any one of the flags is on.
class FeatureFlagCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // || short-circuits, so flags after the first true one are never queried; the order sets
        // which checks actually run.
        return FeatureFlags.isFeatureK() || FeatureFlags.isFeatureN() || FeatureFlags.isFeatureJ() ||
                FeatureFlags.isVariantK() || FeatureFlags.isVariantN() || FeatureFlags.isVariantB() ||
                FeatureFlags.isVariantC() || FeatureFlags.isFeatureC0() || FeatureFlags.isFeatureP() ||
                FeatureFlags.isFeatureB0() || FeatureFlags.isVariantT() || FeatureFlags.isFeatureQ() ||
                FeatureFlags.isFeatureH() || FeatureFlags.isVariantV() || FeatureFlags.isFeatureY() ||
                FeatureFlags.isVariantX() || FeatureFlags.isFeatureZ() || FeatureFlags.isFeatureT() ||
                FeatureFlags.isVariantA() || FeatureFlags.isFeatureW() || FeatureFlags.isFeatureL() ||
                FeatureFlags.isVariantO() || FeatureFlags.isVariantQ() || FeatureFlags.isFeatureS()
    }
}
