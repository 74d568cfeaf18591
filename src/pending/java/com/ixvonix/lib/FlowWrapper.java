/*
 * Wraps an upstream flow so that it can be fused with channel settings. Collecting the wrapper
 * just delegates to the upstream. Fusing keeps the wrapper itself when the request adds no
 * buffering. Otherwise fusing wraps it in a channel-based flow with the given capacity, context
 * and overflow policy.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowWrapper<T> implements ObservableFlow<T>, Fusible<T>, Collectable<T> {
    public final ObservableFlow<T> upstream;
    @Nullable
    public final FlowContext context;

    @Override
    @NotNull
    public final Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {

        // Only a capacity of 0 or -3 together with SUSPEND returns this unchanged. For example,
        // capacity 64, or the DROP_OLDEST policy, yields a new channel wrapper.
        return (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND ?
                this : new ChannelFlowWrapper<>(capacity, context, onBufferOverflow, this);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<?> cause) {
        return this.upstream.collect(collector, cause);
    }

    public FlowWrapper(@NotNull SharedFlowEmitter upstream, @Nullable ContextProvider context) {

        super();
        this.context = context;
        this.upstream = upstream;
    }
}
