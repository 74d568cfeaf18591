/*
 * Flow that combines two flows through a transform. collect wraps the transform in
 * CombineTransform, gives both flows and the collector to a CombineFlowContinuation, and runs that
 * inside a FlowScopeCoroutine built on the caller's continuation and context.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedFlow implements Flow {

    public final Flow first;
    public final Flow second;
    public final Function3 transform;

    public CombinedFlow(Flow first, Flow second, Function3 transform) {
        this.first = first;
        this.second = second;
        this.transform = transform;
    }

    @Override
    @Nullable
    public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
        Flow[] flows = {first, second};
        ArrayProvider arrayProvider = ArrayProvider.INSTANCE;
        CombineTransform transformer = new CombineTransform(transform, null);

        CombineFlowContinuation combine = new CombineFlowContinuation(null, arrayProvider, transformer, collector,
                flows);
        FlowScopeCoroutine wrapper = new FlowScopeCoroutine<>(continuation, continuation.getContext());

        Object result = CommonUtils.runWithCoroutine(wrapper, wrapper, combine);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The run returns COROUTINE_SUSPENDED when it suspended, and that is passed back
        // unchanged; any other result means collection finished and is reported as Unit.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        return result == suspended ? result : Unit.INSTANCE;
    }
}
