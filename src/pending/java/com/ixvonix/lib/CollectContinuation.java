/*
 * Continuation bound to one SharedFlowEmitter; when resumed, it calls
 * SharedFlowEmitter.suspendCollect again with itself. Only flow is set at construction, and only
 * mode and state are written on resume, while emitter, flowRef, collector and slot are not touched
 * in this class.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;

@DebugMetadata(className = "kotlinx.coroutines.flow.SharedFlowImpl", sourceFile = "SharedFlow.kt", lineNumbers = {372, 379, 382}, methodName = "collect$suspendImpl")
public final class CollectContinuation<T> extends ContinuationImpl {

    public final SharedFlowEmitter<T> flow;
    public Job emitter;
    public SharedFlowEmitter flowRef;
    public FlowCollector collector;
    public SharedFlowSlot slot;
    public Object mode;
    public int state;

    public CollectContinuation(SharedFlowEmitter<T> sharedFlowEmitter,
            Continuation<? super CollectContinuation> continuation) {
        super((Continuation) continuation);
        this.flow = sharedFlowEmitter;
    }

    // Stores the result, marks the continuation as resumed and re-enters the collect loop.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.mode = obj;
        // ORing in the sign bit makes state negative while its low bits stay, so 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        SharedFlowEmitter.suspendCollect(this.flow, null, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }

}
