/*
 * Supplies the pair for AdConfig2.fullDefaultsLazy: (0, 0) when either no-skip or reduced-skip
 * mode is on, otherwise (0, 2), read once when the lazy first resolves.
 */
package com.ixvonix.lib;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSkipFullDefaults extends Lambda implements Function0 {
    public static final AdSkipFullDefaults INSTANCE = new AdSkipFullDefaults();

    @Override
    public final Object invoke() {
        if (FeatureFlags.isNoSkipMode()) {
            return new Pair(0, 0);
        }
        if (FeatureFlags.isReducedSkipMode()) {
            return new Pair(0, 0);
        }
        return new Pair(0, 2);
    }

    public AdSkipFullDefaults() {
        super(0);
    }
}
