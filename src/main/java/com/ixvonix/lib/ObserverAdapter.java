/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged value goes straight
 * to the wrapped function, and getFunctionDelegate exposes that function so that equality and
 * hashing follow the function, not the adapter.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

/**
 * {@link Observer} wrapper for a {@link Callback4}.
 *
 */
public final class ObserverAdapter implements kotlin.jvm.internal.FunctionAdapter, Observer {

    public final Function1 callback;

    public ObserverAdapter(Function1 function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @NotNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Any Observer that is also a FunctionAdapter compares equal when it delegates to an equal
        // function, so two adapters around one function match.
        if (o instanceof androidx.lifecycle.Observer && o instanceof kotlin.jvm.internal.FunctionAdapter) {
            return this.callback.equals(((kotlin.jvm.internal.FunctionAdapter) o).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing on the function keeps hashCode consistent with equals.
        return this.callback.hashCode();
    }
}
