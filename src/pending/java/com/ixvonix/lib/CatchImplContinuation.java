/*
 * Holds state for FlowErrors.catchImpl across suspensions: invokeSuspend saves the resume value in
 * result, sets the top bit of label, and calls catchImpl again with this object and two null
 * arguments.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatchImplContinuation<T> extends ContinuationImpl {
    public ObjectHolder ref;
    public Object result;
    public int label;

    public CatchImplContinuation(Continuation<? super CatchImplContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        this.label |= 0x80000000;
        return FlowErrors.catchImpl(this, null, null);
    }
}
