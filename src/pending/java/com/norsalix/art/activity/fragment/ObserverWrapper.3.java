package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a callback into a LiveData Observer. Equality and hashCode follow the wrapped callback,
 * so two wrappers around the same callback are treated as the same observer.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    /**
     * callback must not be null: hashCode dereferences it and onChanged invokes it.
     */
    public ObserverWrapper(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        // Matches any Observer that also exposes a function delegate equal to this callback, not
        // just other ObserverWrapper instances.
        return o instanceof Observer && o instanceof FunctionAdapter && Intrinsics.areEqual(this.callback, ((FunctionAdapter) o).getFunctionDelegate());
    }

    @NotNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(final Object o) {
        // Each value, null included, is handed to the callback unchanged.
        this.callback.invoke(o);
    }
}
