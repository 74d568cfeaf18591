/*
 * Immutable pairing of a non-null URL with a long value ut. A null URL fails at once in the
 * constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UrlEntry {
    @NotNull
    public final String url;

    public final long ut;

    public UrlEntry(@NotNull String url, long ut) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.ut = ut;
    }
}
