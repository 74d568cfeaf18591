/*
 * Shared defaults created once, when the class is first loaded. They are a logger that starts
 * disabled, a registry, settings, ascending sort, NONE for the content and cache modes, and a
 * thread count of 4.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class Defaults3 {
    @NotNull
    public static final DefaultLogger defaultLogger;

    @NotNull
    public static final DefaultRegistry defaultRegistry;

    @NotNull
    public static final DefaultSettings defaultSettings;

    @NotNull
    public static final SortOrder defaultSortOrder = SortOrder.ASC;

    @NotNull
    public static final ContentMode defaultMode = ContentMode.NONE;

    @NotNull
    public static final CacheMode defaultCacheMode = CacheMode.NONE;

    @NotNull
    public static final int defaultThreadCount = 4;

    static {
        // Built in the static initializer, so all three exist before any static field of this
        // class is read.
        defaultSettings = new DefaultSettings();
        defaultRegistry = new DefaultRegistry();
        defaultLogger = new DefaultLogger(0);
    }
}
