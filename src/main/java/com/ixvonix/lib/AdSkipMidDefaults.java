/*
 * Supplies the pair for AdConfig2.midDefaultsLazy: (2, 1) in reduced-skip mode, otherwise (1, 1).
 */
package com.ixvonix.lib;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSkipMidDefaults extends Lambda implements Function0 {
    public static final AdSkipMidDefaults INSTANCE = new AdSkipMidDefaults();

    @Override
    public final Object invoke() {
        if (FeatureFlags.isReducedSkipMode()) {
            return new Pair(2, 1);
        }
        return new Pair(1, 1);
    }

    public AdSkipMidDefaults() {
        super(0);
    }
}
