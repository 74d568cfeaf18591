/*
 * Zero-argument factory whose invoke returns a new wr5 built from a26.f and 6 on every call,
 * shared through one INSTANCE.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyHolders$DefaultValueFactory extends Lambda implements Function0 {
    public static final LazyHolders$DefaultValueFactory INSTANCE = new LazyHolders$DefaultValueFactory();

    public LazyHolders$DefaultValueFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Built on first access of adSpaceLazy.
        return new wr5(a26.f, 6);
    }
}
