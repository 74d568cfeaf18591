/*
 * Wraps EmptyData.INSTANCE as a no-argument Kotlin function, for code that takes a Function0.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDataProvider extends Lambda implements Function0 {
    /**
     * Shared instance; every invoke returns the same EmptyData.INSTANCE.
     */
    public static final EmptyDataProvider instance = new EmptyDataProvider();

    public EmptyDataProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmptyData.INSTANCE;
    }
}
