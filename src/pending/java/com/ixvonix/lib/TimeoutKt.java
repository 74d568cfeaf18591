/*
 * applyTimeout wraps timeMillis in a TimeoutConfigBlock and passes it, with the builder, to
 * RequestTimeouts.configure.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class TimeoutKt {
    public static final void applyTimeout(@NotNull RequestBuilder2 builder, final long timeMillis) {
        RequestTimeouts.configure(builder, new TimeoutConfigBlock(timeMillis));
    }
}
