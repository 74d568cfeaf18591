/*
 * Coroutine bound to the thread passed in as blockedThread, holding an optional event loop handle,
 * and unparking that thread when r is called.
 */
package com.ixvonix.lib;

import java.util.concurrent.locks.LockSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;

public final class is<T> extends CoroutineBase<T> {
    @NotNull
    public final Thread thread;
    @Nullable
    public final EventLoopHandle parent;

    public is(@NotNull CoroutineContext parentContext, @NotNull Thread blockedThread, @Nullable EventLoopHandle eventLoop) {
        super(parentContext, true);
        this.thread = blockedThread;
        this.parent = eventLoop;
    }

    @Override
    public final void r(@Nullable Object state) {
        // Wake the blocked thread unless completion happens on that thread itself.
        if (!kz1.a(Thread.currentThread(), this.thread)) {
            // Unparking a thread that is not parked makes its next park return at once, so an
            // early wake-up is not lost.
            LockSupport.unpark(this.thread);
        }
    }
}
