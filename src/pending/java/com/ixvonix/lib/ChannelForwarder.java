/*
 * Combines one bidirectional channel and an existing coroutine scope into a single object that
 * acts as a receiver scope, a sender scope and a coroutine scope at once. Both asReceiver and
 * asSender return the same channel instance. The coroutine context is read from the delegate on
 * each call rather than copied.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ChannelForwarder implements ReceiverScope, SenderScope, CoroutineScope {
    public final CoroutineScope delegate;
    @NotNull
    public final BidirectionalChannel channel;

    public ChannelForwarder(@NotNull CoroutineScope delegate, @NotNull BidirectionalChannel channel) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.delegate = delegate;
    }

    @Override
    public final ReceivingChannel asReceiver() {
        return this.channel;
    }

    @Override
    public final SendingChannel asSender() {
        return this.channel;
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }
}
