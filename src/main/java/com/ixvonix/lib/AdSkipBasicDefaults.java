/*
 * Supplies the pair for AdConfig2.basicDefaultsLazy: (0, 1) when basic skip mode is on, otherwise
 * (0, 0).
 */
package com.ixvonix.lib;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdSkipBasicDefaults extends Lambda implements Function0 {
    public static final AdSkipBasicDefaults INSTANCE = new AdSkipBasicDefaults();

    @Override
    public final Object invoke() {
        if (FeatureFlags.isBasicSkipMode()) {
            return new Pair(0, 1);
        }
        return new Pair(0, 0);
    }

    public AdSkipBasicDefaults() {
        super(0);
    }
}
