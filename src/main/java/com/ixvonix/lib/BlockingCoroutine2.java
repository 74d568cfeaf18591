package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class BlockingCoroutine2<T> extends SuspendableDeferred<T> {
    @NotNull
    public final Continuation2<Unit> block;

    @Override
    public final void startBlock() {
        Continuation2<Unit> block = this.block;
        try {
            ErrorReporter3.resume(JsonElementFactory.intercepted(block), Unit.INSTANCE, null);
        } catch (Throwable e) {
            this.resumeWith(ResultUtils.createFailure(e));
            throw e;
        }
    }

    public BlockingCoroutine2(@NotNull CancellationCause parentContext, @NotNull ComposeFunction2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
        super(parentContext, false);
        // The block is created unintercepted, and startBlock adds interception when it starts it.
        this.block = JsonElementFactory.createCoroutineUnintercepted(this, block, this);
    }
}
