/*
 * Kotlin zero-argument function that returns the value captured at construction on every invoke.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSupplier extends Lambda<Object> implements Function0<Object> {
    public final Object value;

    public ConstantSupplier(Object value) {
        // The 0 passed to Lambda is this function's arity.
        super(0);
        this.value = value;
    }

    @Override
    @Nullable
    public final Object invoke() {
        return this.value;
    }
}
