/*
 * Holds a function of a value collector and a continuation as a BaseFlow subclass, keeping it in a
 * final field set once by the constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowBuilder<T> extends BaseFlow<T> {
    @NotNull
    public final Function2<ValueCollector<? super T>, Continuation<? super VoidValue>, Object> block;

    /**
     * The cast only narrows generic types and has no runtime check.
     */
    @SuppressWarnings("unchecked")
    public FlowBuilder(@NotNull Function2<? super ValueCollector<? super T>, ? super Continuation<? super VoidValue>, ? extends Object> composeFunction2) {
        // The cast goes through raw Function2 first because Java rejects a direct cast between
        // these differently wildcarded Function2 types.
        this.block = (Function2<ValueCollector<? super T>, Continuation<? super VoidValue>, Object>) (Function2) composeFunction2;
    }
}
