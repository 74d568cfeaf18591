/*
 * Wraps an upstream flow as a channel-flow operator that emits its values unchanged. The create
 * method builds a copy with a new context, capacity and overflow policy but the same upstream. The
 * dropChannelOperators method hands back the bare upstream, and flowCollect collects the upstream
 * straight into the given collector.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowWrapper<T> extends ChannelFlowOperatorBase<T, T> {
    /**
     * For example, a mask of 6 sets bits 2 and 4, so capacity becomes -3 and the context empty,
     * while the passed overflow is kept.
     */
    public ChannelFlowWrapper(Flow flow, CoroutineDispatcher coroutineDispatcher, int i, BufferOverflow bufferOverflow, int i2) {
        // Bit 4 defaults capacity to -3, bit 2 the context to empty, and bit 8 overflow to
        // SUSPEND.
        super((i2 & 4) != 0 ? -3 : i, (i2 & 2) != 0 ? ContextDefaults.EMPTY : coroutineDispatcher, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow, flow);
    }

    @Override // com.ixvonix.lib.ChannelFlowOperatorBase
    @NotNull
    public final ChannelFlowBase<T> create(@NotNull CoroutineContext cancellationCause, int i, @NotNull BufferOverflow bufferOverflow) {
        // Goes through the four-argument constructor, so the given values are used as they are,
        // with no default mask applied.
        return new ChannelFlowWrapper<>(i, cancellationCause, bufferOverflow, this.flow);
    }

    @Override // com.ixvonix.lib.ChannelFlowOperatorBase
    @NotNull
    public final Flow<T> dropChannelOperators() {
        return this.flow;
    }

    @Override // com.ixvonix.lib.ChannelFlowOperatorBase
    @Nullable
    public final Object flowCollect(@NotNull FlowCollector<? super T> flowCollector, @NotNull Continuation<? super Unit> continuation2) {
        Object collect = this.flow.collect(flowCollector, continuation2);
        // The suspension marker is passed up so the caller suspends; any other result means
        // collection finished and is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    /**
     * Takes every value as given; only the mask constructor substitutes defaults.
     */
    public ChannelFlowWrapper(int i, @NotNull CoroutineContext cancellationCause, @NotNull BufferOverflow bufferOverflow, @NotNull Flow flow) {
        super(i, cancellationCause, bufferOverflow, flow);
    }
}
