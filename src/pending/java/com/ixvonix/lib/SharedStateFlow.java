/*
 * StateFlow wrapper that hands value reads and collection straight to the source flow and keeps an
 * optional Job beside it. fuse returns the wrapper itself when the requested buffering is capacity
 * 0, 1 or -2 with DROP_OLDEST, or capacity 0 or -3 with SUSPEND; any other request is wrapped in a
 * ChannelFlowWrapper.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

public final class SharedStateFlow<T> implements StateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    @Nullable
    public final Job context;
    public final StateFlow<T> source;

    public SharedStateFlow(@NotNull StateFlowImpl source, @Nullable JobImpl context) {
        this.context = context;
        this.source = source;
    }

    @Override
    @NotNull
    public final Flow<T> fuse(@NotNull CoroutineContext context, int capacity,
            @NotNull BufferOverflow onBufferOverflow) {
        // Example: capacity 64 with SUSPEND fails both tests, so a ChannelFlowWrapper is built
        // around this flow.
        return (!(capacity >= 0 && capacity < 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST)
                && (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND)
                ? new ChannelFlowWrapper<>(capacity, context, onBufferOverflow, this)
                : this;
    }

    @Override
    @Nullable
    public final Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<?> continuation) {
        return source.collect(collector, continuation);
    }

    @Override
    public final T getValue() {
        return source.getValue();
    }
}
