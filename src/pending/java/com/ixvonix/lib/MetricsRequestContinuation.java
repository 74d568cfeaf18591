/*
 * Stores the suspended state of MetricsClient.makeMetricsRequest between suspensions: label and
 * result track where it stopped and what it resumed with, while impl and metrics hold saved
 * locals. On resume, invokeSuspend calls makeMetricsRequest again with this continuation.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.moloco.sdk.acm.http.PostMetricsRequestImpl", f = "PostMetricsRequest.kt", l = {133, 82}, m = "makeMetricsRequest-BWLJW6A")
public final class MetricsRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public MetricsClient impl;
    public MetricsData metrics;
    public final MetricsClient this$0;

    public MetricsRequestContinuation(MetricsClient metricsClient, Continuation<? super MetricsRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = metricsClient;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resumption, following the usual coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = this.this$0.makeMetricsRequest(0L, null, null, this);
        // The suspension marker is passed straight back, so the caller stays suspended.
        if (serializable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return serializable;
        }
        // Any other value is wrapped in a LazySerializer before it is returned.
        return new LazySerializer<>(serializable);
    }
}
