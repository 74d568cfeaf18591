/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing every changed value to
 * the wrapped function. Equality and hashCode come from the wrapped function, so two adapters
 * around the same function count as the same observer.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, FunctionAdapter {
    @NotNull
    public final Function1 wrappedListener;

    public LambdaObserver(Function1 listener) {
        this.wrappedListener = listener;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.wrappedListener;
    }

    @Override
    public final void onChanged(Object value) {
        this.wrappedListener.invoke(value);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        boolean same;
        // Any other Observer that is also a FunctionAdapter is compared by its delegate function.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.wrappedListener, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.wrappedListener.hashCode();
    }
}
