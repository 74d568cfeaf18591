package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class PersistentRequestWrapper implements RequestHolder {

    @NotNull
    public final PersistentHttpRequest persistentHttpRequest;

    /**
     * Throws through Intrinsics.f when the request is null.
     */
    public PersistentRequestWrapper(@NotNull PersistentHttpRequest persistentHttpRequest) {
        Intrinsics.f(persistentHttpRequest, "persistentHttpRequest");
        this.persistentHttpRequest = persistentHttpRequest;
    }
}
