/*
 * Holds one persistent HTTP request as a RequestHolder, storing it in a single non-null field
 * fixed at construction.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PersistentRequestWrapper implements RequestHolder {

    /**
     * Public and final, so callers read the request directly and it never changes.
     */
    @NotNull
    public final PersistentHttpRequest persistentHttpRequest;

    /**
     * Throws through Intrinsics.checkNotNullParameter when the request is null.
     */
    public PersistentRequestWrapper(@NotNull PersistentHttpRequest persistentHttpRequest) {
        Intrinsics.checkNotNullParameter(persistentHttpRequest, "persistentHttpRequest");
        this.persistentHttpRequest = persistentHttpRequest;
    }
}
