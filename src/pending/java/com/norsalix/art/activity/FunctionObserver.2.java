package com.norsalix.art.activity;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Callback4 to Observer. Equality and hash code follow the wrapped callback, so two
 * wrappers around the same callback count as the same observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    @NotNull
    public final Function1 callback;

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object it) {
        // Every value, null included, reaches the callback unchanged.
        this.callback.invoke(it);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches, not only
        // FunctionObserver.
        return 
        other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    /**
     * function must not be null: hashCode dereferences it and onChanged invokes it.
     */
    public FunctionObserver(@NotNull Function1 function) {
        this.callback = function;
    }
}
