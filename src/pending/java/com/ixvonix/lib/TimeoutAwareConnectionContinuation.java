/*
 * Continuation for the suspending timeoutAwareConnection function, holding its resumed result,
 * state machine label and the connection and exception fields kept across suspension. When
 * resumed, invokeSuspend stores the result and re-enters the function with this object.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.engine.android.AndroidURLConnectionUtilsKt", f = "AndroidURLConnectionUtils.kt", l = 60, m = "timeoutAwareConnection")
public final class TimeoutAwareConnectionContinuation<T> extends ContinuationImpl {
    public Object result;
    /**
     * Records which suspension point the function resumes at.
     */
    public int label;
    public wq1 connection;
    public Throwable exception;

    public TimeoutAwareConnectionContinuation(Continuation<? super TimeoutAwareConnectionContinuation> kotlinClass) {
        super((Continuation) kotlinClass);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object opSuccess) {
        this.result = opSuccess;
        // Setting the sign bit marks the call as a resume so the function continues from label
        // instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        // Nulls suffice here because a resumed call restores its state from this continuation's
        // fields.
        return AndroidURLConnectionUtilsKt.timeoutAwareConnection(null, null, null, this);
    }
}
