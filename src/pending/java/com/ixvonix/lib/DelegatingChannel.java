/*
 * A coroutine that is also a message channel. It forwards send, receive, iteration, close, close
 * handlers and the closed-for-send check straight to a wrapped channel. Cancellation is the one
 * operation that touches both objects: it cancels the delegate channel and then the coroutine
 * itself with the same cause.
 */
package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DelegatingChannel<E> extends CoroutineBase<Unit> implements MessageChannel<E> {
    @NotNull
    public final MessageChannel<E> delegate;

    @Override
    public final void cancel(@Nullable CancellationException cause) {
        // If this coroutine is already cancelled, the call returns at once, so repeated cancel
        // calls do not reach the delegate again.
        if (isCancelled()) return;
        // A null cause is replaced by a JobCancelledException built from this coroutine's
        // cancellation message, so cancelInternal always gets a non-null cause.
        cancelInternal(cause != null ? cause : new JobCancelledException(cancellationExceptionMessage(), null, this));
    }

    @Override
    public final void cancelInternal(@NotNull CancellationException cause) {
        // The channel is cancelled first and the coroutine second, both with the same cause
        // object.
        delegate.cancel(cause);
        cancelCoroutine(cause);
    }

    public DelegatingChannel(@NotNull CoroutineContext cause, @NotNull BufferedMessageChannel delegate) {
        super(cause, true);
        this.delegate = delegate;
    }

    @Override
    public final boolean close(@Nullable Throwable cause) {
        // Close affects only the delegate channel; unlike cancel, it does not cancel this
        // coroutine.
        return delegate.close(cause);
    }

    @Override
    public final void invokeOnClose(@NotNull CloseHandler handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    @Nullable
    public final Object receiveCatching(@NotNull CatchingContinuation frame) {
        return delegate.receiveCatching(frame);
    }

    @Override
    @Nullable
    public final Object send(E element, @NotNull Continuation<? super Unit> frame) {
        return delegate.send(element, frame);
    }

    @Override
    @NotNull
    public final Object trySend(E element) {
        return delegate.trySend(element);
    }

    @Override
    @NotNull
    public final MessageIterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    @NotNull
    public final Object tryReceive() {
        return delegate.tryReceive();
    }

    @Override
    @Nullable
    public final Object receive(@NotNull ReceiveContinuation select) {
        return delegate.receive(select);
    }

    @Override
    public final boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }
}
