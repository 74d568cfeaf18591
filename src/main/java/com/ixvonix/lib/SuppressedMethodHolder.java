/*
 * Holds a lazy that finds Throwable.addSuppressed once, on its first getValue, through
 * SuppressedMethodLookup.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SuppressedMethodHolder {
    @NotNull
    public static final Lazy addSuppressedLazy = LazyKt.lazy(SuppressedMethodLookup.INSTANCE);
}
