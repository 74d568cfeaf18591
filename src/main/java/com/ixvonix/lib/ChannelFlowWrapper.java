package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelFlowWrapper<T> extends ChannelFlowOperatorBase<T, T> {
    public ChannelFlowWrapper(Flow flow, CoroutineDispatcher coroutineDispatcher, int i, BufferOverflow bufferOverflow, int i2) {
        // Bit 4 defaults capacity to -3, bit 2 the context to empty, and bit 8 overflow to
        // SUSPEND.
        super((i2 & 4) != 0 ? -3 : i, (i2 & 2) != 0 ? ContextDefaults.EMPTY : coroutineDispatcher, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow, flow);
    }

    @Override // com.ixvonix.lib.ChannelFlowOperatorBase
    @NotNull
    public final ChannelFlowBase<T> create(@NotNull CancellationCause cancellationCause, int i, @NotNull BufferOverflow bufferOverflow) {
        return new ChannelFlowWrapper<>(i, cancellationCause, bufferOverflow, this.flow);
    }

    @Override // com.ixvonix.lib.ChannelFlowOperatorBase
    @NotNull
    public final Flow<T> dropChannelOperators() {
        return this.flow;
    }

    @Override // com.ixvonix.lib.ChannelFlowOperatorBase
    @Nullable
    public final Object flowCollect(@NotNull FlowCollector<? super T> flowCollector, @NotNull Continuation2<? super Unit> continuation2) {
        Object collect = this.flow.collect(flowCollector, continuation2);
        return collect == CoroutineState.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public ChannelFlowWrapper(int i, @NotNull CancellationCause cancellationCause, @NotNull BufferOverflow bufferOverflow, @NotNull Flow flow) {
        super(i, cancellationCause, bufferOverflow, flow);
    }
}
