package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.TypedMarker2;
import com.ixvonix.lib.WrappedObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Callback4 to Observer. Equality and hash code follow the wrapped callback, so two
 * wrappers around the same callback count as the same observer.
 */
public final class FunctionObserver implements Observer, WrappedObserver {
    @NotNull
    public final Callback4 callback;

    @Override
    @NotNull
    public final TypedMarker2<?> getFunction() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object it) {
        this.callback.invoke(it);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return 
        other instanceof Observer && other instanceof WrappedObserver ? Intrinsics.areEqual(this.callback, ((WrappedObserver) other).getFunction()) : false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    public FunctionObserver(@NotNull Callback4 function) {
        this.callback = function;
    }
}
