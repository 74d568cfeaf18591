/*
 * A one-argument Kotlin lambda holding a millisecond timeout, applied with a TimeoutScope.Builder
 * as its receiver; it returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeoutBlock
extends Lambda
implements Function1 {
    public final long timeoutMillis;

    @Override
    public final Object invoke(Object object) {
        TimeoutScope.Builder builder = (TimeoutScope.Builder)object;
        // A null receiver throws here, before any timeout value is used.
        Intrinsics.checkNotNullParameter(builder, "$this$timeout");
        // The long is boxed to Long because the builder's setter and field take a Long.
        Long timeout = this.timeoutMillis;
        ((TimeoutScope.Builder)null).setTimeout(timeout);
        builder.timeout = timeout;
        return Unit.INSTANCE;
    }

    public TimeoutBlock(long timeoutMillis) {
        // Arity 1 matches Function1, the one receiver argument.
        super(1);
        this.timeoutMillis = timeoutMillis;
    }
}
