/*
 * Holds one ViewStackManager, created once in the static initializer and shared process-wide.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistrar {
    @NotNull
    public static final ViewStackManager registry;

    static {
        registry = new ViewStackManager();
    }
}
