package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the Throwable.addSuppressed Method, resolved once on first use. The value may be null.
 */
public final class SuppressedMethodHolder {
    @NotNull
    public static final AdSpaceLazy addSuppressedLazy = LazyFactory.lazy(SuppressedMethodLookup.INSTANCE);
}
