package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserver implements Observer, WrappedObserver {
    public final Callback4 callback;

    public LambdaObserver(Callback4 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    @NotNull
    public final TypedMarker2<?> getFunctionDelegate() {
        return this.callback;
    }

    /**
     * Equality and hash follow the wrapped callback, so LiveData treats two wrappers of one
     * callback as the same observer.
     */
    public final boolean equals(@Nullable Object obj) {
        TypedMarker2<?> functionDelegate;
        if (!(obj instanceof Observer) || !(obj instanceof WrappedObserver)) {
            return false;
        }
        functionDelegate = ((WrappedObserver) obj).getFunctionDelegate();
        return Intrinsics.areEqual(this.callback, functionDelegate);
    }

    public final int hashCode() {
        return this.callback.hashCode();
    }
}
