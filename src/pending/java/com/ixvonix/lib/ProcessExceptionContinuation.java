/*
 * Coroutine continuation for CallValidator.processException. Its fields keep the cause, handler
 * iterator, request and step label across suspensions so the suspended call can resume where it
 * stopped.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.client.plugins.HttpCallValidator", f = "HttpCallValidator.kt", l = {58, 59}, m = "processException")
public final class ProcessExceptionContinuation extends ContinuationImpl {
    public Throwable cause;
    public Iterator handlers;
    public int label;
    public ClientRequest request;
    public Object result;
    public final CallValidator validator;

    public ProcessExceptionContinuation(CallValidator validator, Continuation<? super ProcessExceptionContinuation> continuation) {
        super(continuation);
        this.validator = validator;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        // Setting the sign bit of label marks the call below as a resumption of this continuation
        // rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return CallValidator.processException(this.validator, null, null, this);
    }
}
