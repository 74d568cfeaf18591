/*
 * Zero-argument Kotlin function singleton whose invoke builds the shared value with
 * IntegerCompare.create using ClientConfig.DEFAULT.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPoolFactory extends Lambda implements Function0 {
    public static final SharedPoolFactory INSTANCE = new SharedPoolFactory();

    @Override
    public final Object invoke() {
        return IntegerCompare.create(ClientConfig.DEFAULT);
    }

    public SharedPoolFactory() {
        // The 0 passed to Lambda is this function's arity.
        super(0);
    }
}
