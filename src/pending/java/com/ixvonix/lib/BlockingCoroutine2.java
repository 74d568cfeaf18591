/*
 * Runs a suspending block as the body of a deferred. The constructor turns the given function into
 * a coroutine without interception, and startBlock adds interception and resumes it with Unit to
 * start it.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BlockingCoroutine2<T> extends SuspendableDeferred<T> {
    @NotNull
    public final Continuation<Unit> block;

    @Override
    public final void startBlock() {
        Continuation<Unit> block = this.block;
        try {
            ErrorReporter3.resume(JsonElementFactory.intercepted(block), Unit.INSTANCE, null);
        } catch (Throwable e) {
            // If starting throws, this deferred is first completed with that failure, and then the
            // exception is rethrown so the caller also sees it.
            this.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    public BlockingCoroutine2(@NotNull CoroutineContext parentContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        super(parentContext, false);
        // The block is created unintercepted, and startBlock adds interception when it starts it.
        this.block = JsonElementFactory.createCoroutineUnintercepted(this, block, this);
    }
}
