package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class FlowBuilder<T> extends BaseFlow<T> {
    @NotNull
    public final ComposeFunction2<ValueCollector<? super T>, Continuation2<? super VoidValue>, Object> block;

    /**
     * The cast only narrows generic types and has no runtime check.
     */
    @SuppressWarnings("unchecked")
    public FlowBuilder(@NotNull ComposeFunction2<? super ValueCollector<? super T>, ? super Continuation2<? super VoidValue>, ? extends Object> composeFunction2) {
        this.block = (ComposeFunction2<ValueCollector<? super T>, Continuation2<? super VoidValue>, Object>) (ComposeFunction2) composeFunction2;
    }
}
