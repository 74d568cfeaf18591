/*
 * Acts as both a recursion scope and the continuation that receives its final outcome. The
 * constructor stores the first argument and the block, points continuation at this object and
 * marks state UNDEFINED; callRecursive records a new continuation and argument, and resumeWith
 * clears continuation and stores the outcome in state.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class SuspendBuilderContinuation<T, R> extends RecursiveScope<T, R> implements Continuation<R>
{
    public Function3<? super RecursiveScope<?, ?>, Object, ? super Continuation<Object>, ?> block;
    public Continuation<Object> continuation;
    public Object result;
    public Object state;

    public SuspendBuilderContinuation(final Unit result, @NotNull final Function3 block) {
        ParameterChecks.checkParameterNotNull((Object)block, "block");
        this.result = result;
        this.block = (Function3<? super RecursiveScope<?, ?>, Object, ? super Continuation<Object>, ?>)block;
        this.continuation = (Continuation<Object>)this;
        this.state = RecursionMarkers.UNDEFINED;
    }

    @Nullable
    @Override
    public void callRecursive(final Unit result, @NotNull final RecursiveContinuation continuation) {
        // Nothing runs here: the block is not invoked, only the pending continuation and argument
        // are replaced.
        this.continuation = continuation;
        this.result = result;
    }

    @NotNull
    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public void resumeWith(@NotNull final Object state) {
        this.continuation = null;
        this.state = state;
    }
}
