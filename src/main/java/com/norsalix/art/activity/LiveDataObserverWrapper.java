package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Function;
import com.ixvonix.lib.Function1;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.WrappedObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Function1 to a LiveData Observer. Equality and hash follow the wrapped callback, so two
 * wrappers around an equal callback count as the same observer.
 */
public final class LiveDataObserverWrapper implements Observer, WrappedObserver {

    public final Function1 callback;

    public LiveDataObserverWrapper(com.ixvonix.lib.Function1 callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public com.ixvonix.lib.Function<?> getFunction() {
        return callback;
    }

    @Override
    public void onChanged(Object o) {
        callback.invoke(o);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only objects that are both Observer and WrappedObserver can compare equal.
        if (!(obj instanceof Observer) || !(obj instanceof com.ixvonix.lib.WrappedObserver)) {
            return false;
        }
        return Intrinsics.areEqual(callback, ((com.ixvonix.lib.WrappedObserver) obj).getFunction());
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
