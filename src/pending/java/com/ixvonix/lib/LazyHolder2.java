/*
 * Lazily builds one shared InstanceWrapper around SharedInstanceHolder's instance on first access,
 * then reuses it.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * LazyKt.lazy runs the initializer once, synchronized, on the first getValue call.
 */
public final class LazyHolder2 {
    /**
     * Holds the wrapper produced by LazyHolder2$Initializer.INSTANCE.
     */
    @NotNull
    public static final Lazy lazyWrapper = LazyKt.lazy(LazyHolder2$Initializer.INSTANCE);
}
