/*
 * Stateless zero-argument Kotlin function whose every call to invoke returns a new
 * SyncStateHolder, so any caching is left to the caller.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the SyncStateHolder for CloudSyncManager.syncState.
 */
public final class SyncStateFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new SyncStateHolder();
    }
    public static final SyncStateFactory INSTANCE = new SyncStateFactory();
    public SyncStateFactory() {
        // Arity 0 matches the argument-free Function0.invoke.
        super(0);
    }
}
