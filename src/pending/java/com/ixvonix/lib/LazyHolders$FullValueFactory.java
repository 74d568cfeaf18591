/*
 * Zero-argument factory whose invoke returns a new wr5 built from d26.f, e26.f and f26.f on every
 * call, shared through one INSTANCE.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyHolders$FullValueFactory extends Lambda implements Function0 {
    public static final LazyHolders$FullValueFactory INSTANCE = new LazyHolders$FullValueFactory();

    public LazyHolders$FullValueFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Built only when its lazy holder is first accessed.
        return new wr5(d26.f, e26.f, f26.f);
    }
}
