/*
 * Singleton one-argument Kotlin lambda that casts its argument to Number, reads its int value,
 * discards it and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntNoOpLambda extends Lambda implements Function1 {
    public static final IntNoOpLambda INSTANCE = new IntNoOpLambda();

    public IntNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
