package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class LazyHolder2 {
    /**
     * Holds the wrapper produced by LazyHolder2$Initializer.INSTANCE.
     */
    @NotNull
    public static final LazyValue lazyWrapper = LazyFactory.create(LazyHolder2$Initializer.INSTANCE);
}
