/*
 * Holds a shared, lazily created value built by SharedPoolFactory.INSTANCE.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;

public final class SharedLazyHolder {
    @NotNull
    public static final Lazy sharedPool = JSONCompare.lazyUnsafe(SharedPoolFactory.INSTANCE);
}
