/*
 * Continuation frame for the suspending CoroutineHelper.copyToSequentialImpl, holding its state
 * across suspensions: two ByteChannelSink references, two long counters, the last resume result
 * and the resume label.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.utils.io.internal.SequentialCopyToKt", f = "SequentialCopyTo.kt", l = {26, 31, 39}, m = "copyToSequentialImpl")
public final class CopyToSequentialContinuation extends ContinuationImpl {

    public ByteChannelSink target;
    public Object result;
    public ByteChannelSink source;
    public long copied;

    public long remaining;
    public int label;

    public CopyToSequentialContinuation(Continuation<? super CopyToSequentialContinuation> continuation2) {
        super((Continuation) continuation2);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, so copyToSequentialImpl can recognise
        // this frame and continue from its saved fields.
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelper.copyToSequentialImpl(null, null, 0L, this);
    }
}
