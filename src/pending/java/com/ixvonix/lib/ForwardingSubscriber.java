/*
 * Adapts a ReceiveContinuation to the Subscriber interface by passing each bind call, with its
 * channel segment and index, straight to that continuation. The constructor's double cast only
 * changes the generic type at compile time and converts nothing at runtime.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ForwardingSubscriber<E> implements Subscriber {
    @NotNull
    public final ReceiveContinuation<ChannelResult<? extends E>> downstream;

    public ForwardingSubscriber(@NotNull ReceiveContinuation<? super ChannelResult<? extends E>> downstream) {
        this.downstream = (ReceiveContinuation<ChannelResult<? extends E>>) (ReceiveContinuation) downstream;
    }

    @Override
    public final void bind(@NotNull ChannelSegment<?> channelSegment, int index) {
        downstream.bind(channelSegment, index);
    }
}
