package com.ixvonix.lib;

/**
 * Lambda that sets a fixed timeout on a timeout builder.
 */
public final class TimeoutBlock
extends LambdaBase
implements UnaryFunction {
    public final long timeoutMillis;

    @Override
    public final Object invoke(Object object) {
        TimeoutScope.Builder builder = (TimeoutScope.Builder)object;
        Intrinsics.checkNotNullParameter(builder, "$this$timeout");
        // Boxed to Long because the builder's timeout field holds a nullable Long.
        Long timeout = this.timeoutMillis;
        ((TimeoutScope.Builder)null).setTimeout(timeout);
        builder.timeout = timeout;
        return Unit.INSTANCE;
    }

    public TimeoutBlock(long timeoutMillis) {
        super(1);
        this.timeoutMillis = timeoutMillis;
    }
}
