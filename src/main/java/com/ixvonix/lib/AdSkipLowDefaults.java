/*
 * Supplies the pair for AdConfig2.splashDefaultsLazy: (0, 2) in reduced-skip mode, otherwise (2,
 * 1).
 */
package com.ixvonix.lib;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSkipLowDefaults extends Lambda implements Function0 {
    public static final AdSkipLowDefaults INSTANCE = new AdSkipLowDefaults();

    @Override
    public final Object invoke() {
        if (FeatureFlags.isReducedSkipMode()) {
            return new Pair(0, 2);
        }
        return new Pair(2, 1);
    }

    public AdSkipLowDefaults() {
        super(0);
    }
}
