package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@link Observer} wrapper for a {@link Callback4}.
 *
 */
public final class ObserverAdapter implements WrappedObserver, Observer {

    public final Callback4 callback;

    public ObserverAdapter(TaskFilterFunction function) {
        this.callback = function;
    }

    @Override
    public final void b(Object obj) {
        callback.invoke(obj);
    }

    @NotNull
    @Override
    public final TypedMarker2<?> getCallback() {
        return callback;
    }

    /**
     * Equality goes by the wrapped callback, so two adapters around the same callback count as the
     * same observer.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
        if (o instanceof androidx.lifecycle.Observer && o instanceof WrappedObserver) {
            return this.callback.equals(((WrappedObserver) o).getCallback());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept in step with equals: equal adapters share the callback's hash.
        return this.callback.hashCode();
    }
}
