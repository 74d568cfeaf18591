/*
 * Ties a coroutine job's end to a delegate channel: normal completion closes it without a cause,
 * and cancellation closes it with the cause.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class ChannelJob<E> extends DelegatingChannel implements ChannelScope<E> {
    public ChannelJob(@NotNull CoroutineContext cancellationCause, @NotNull ChannelBuffer channelBuffer) {
        super(cancellationCause, channelBuffer);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onCancellation(boolean handled, @NotNull Throwable th) {
        // close returns false when the channel was already closed; the cause then goes to the
        // context's exception handler unless it was already handled.
        if (!this.delegate.close(th) && !handled) {
            CoroutineErrorDispatcher.handleException(this.context, th);
        }
    }

    @Override
    public final void handle(Object obj) {
        this.delegate.close(null);
    }
}
