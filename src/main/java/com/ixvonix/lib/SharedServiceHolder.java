/*
 * Holds one lazily created shared value, built by ServiceFactory.INSTANCE on first access of
 * instance.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedServiceHolder {

    @NotNull
    public static final Lazy instance = LazyKt.lazy(ServiceFactory.INSTANCE);
}
