/*
 * A zero-argument Kotlin function, shared as INSTANCE, that wraps the lazily obtained
 * SharedInstance in a new InstanceWrapper on each call.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyHolder2$Initializer extends Lambda implements Function0 {
    public static final LazyHolder2$Initializer INSTANCE = new LazyHolder2$Initializer();

    @Override
    public final Object invoke() {
        return new InstanceWrapper((SharedInstance) SharedInstanceHolder.lazyInstance.getValue());
    }

    public LazyHolder2$Initializer() {
        super(0);
    }
}
