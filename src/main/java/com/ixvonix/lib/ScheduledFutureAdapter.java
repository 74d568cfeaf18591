/*
 * Resolvable future that also serves as a ScheduledFuture by forwarding delay and ordering queries
 * to a delegate made from a token at construction; the delegate is cancelled when this future
 * finishes.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("RestrictedApi")
public final class ScheduledFutureAdapter<V> extends AbstractResolvableFuture<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public interface Token<T> {
        ScheduledFuture create(CompleterSource completerSource);
    }

    public interface CompleterSource<T> {}

    public ScheduledFutureAdapter(Token<V> token) {
        // The token gets a fresh, empty completer source and returns the scheduled future that
        // every delay and comparison call forwards to.
        this.delegate = token.create(new CompleterSource<V>() {});
    }

    @Override
    public final void afterDone() {
        // Cancelling this future also cancels the delegate, with wasInterrupted() passed as the
        // interrupt flag.
        delegate.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }

    @Override
	public int compareTo(Delayed o) {
    	// Compares by the delegate's delay, so this adapter sorts where its delegate would.
    	return delegate.compareTo(o);
	}
}
