/*
 * Holds one shared static object that callers can synchronize on as a common lock.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SyncLock {
    @NotNull
    public static final Object LOCK = new Object();
}
