package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "io.ktor.client.engine.android.AndroidURLConnectionUtilsKt", f = "AndroidURLConnectionUtils.kt", l = 60, m = "timeoutAwareConnection")
public final class TimeoutAwareConnectionContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;
    public wq1 connection;
    public Throwable exception;

    public TimeoutAwareConnectionContinuation(Continuation2<? super TimeoutAwareConnectionContinuation> kotlinClass) {
        super((Continuation2) kotlinClass);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object opSuccess) {
        this.result = opSuccess;
        // Setting the sign bit marks the call as a resume so the function continues from label
        // instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        return AndroidURLConnectionUtilsKt.timeoutAwareConnection(null, null, null, this);
    }
}
