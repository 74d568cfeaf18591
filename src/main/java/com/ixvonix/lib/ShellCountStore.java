package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The process-wide shell count holder, created on first use.
 */
public final class ShellCountStore {
    /**
     * The lazy is synchronized, so concurrent first uses still get one holder.
     */
    @NotNull
    public static final Lazy<ShellCountHolder> instance = LazyKt.lazy(ShellCountHolder::new);

    private ShellCountStore() {
    }
}
