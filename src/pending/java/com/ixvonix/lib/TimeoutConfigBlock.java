/*
 * Used as a block whose receiver is a timeout settings builder: invoking it boxes the stored
 * milliseconds, checks them and assigns them as the request timeout.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets requestTimeoutMillis on the timeout settings builder it receives.
 */
public final class TimeoutConfigBlock extends Lambda implements Function1 {
    public final long timeoutMillis;

    @Override
    public final Object invoke(Object object) {
        TimeoutSettings.Builder builder = (TimeoutSettings.Builder) object;
        // A null builder fails here before any field is set.
        Intrinsics.checkNotNullParameter(builder, "$this$timeout");
        Long timeout = timeoutMillis;
        ((TimeoutSettings.Builder) null).checkTimeoutValue(timeout);
        builder.requestTimeoutMillis = timeout;
        return Unit.INSTANCE;
    }

    public TimeoutConfigBlock(long timeoutMillis) {
        // Arity 1, since the builder is the only argument.
        super(1);
        this.timeoutMillis = timeoutMillis;
    }
}
