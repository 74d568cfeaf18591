package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a callback as a LiveData observer; equality and hash follow the wrapped callback, so two
 * wrappers around the same callback count as one observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    @Override
    public final boolean equals(@Nullable Object o) {
        // Only another observer that also exposes a function delegate can be equal; its delegate
        // is compared with this callback.
        if(!(o instanceof Observer && o instanceof FunctionAdapter)) return false;
        return Intrinsics.areEqual(this.callback, ((FunctionAdapter)o).getFunctionDelegate());
    }

    @Override
    public final @NotNull Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    /**
     * callback4 must not be null: hashCode dereferences it and onChanged invokes it.
     */
    public FunctionObserver(Function1 callback4) {
        this.callback = callback4;
    }

    @Override
    public final void onChanged(Object o) {
        // Values are forwarded as they come, null included; nothing is filtered here.
        this.callback.invoke(o);
    }
}
