/*
 * Immutable pairing of a URL string with an integer priority; the constructor throws if url is
 * null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceUrl {
    @NotNull
    public final String url;
    public final int priority;

    public ResourceUrl(@NotNull String url, int priority) {
        Intrinsics.checkNotNull(url, "url");
        this.url = url;
        this.priority = priority;
    }
}
