/*
 * Singleton holder with one mutable static slot for a DiskCacheAdapter, which stays null until
 * something assigns it.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlobalState {

    @Nullable
    public static DiskCacheAdapter pending;
    @NotNull
    public static final GlobalState INSTANCE = new GlobalState();
}
