/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, so each onChanged value is passed
 * straight to that function.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    public FunctionObserver(Function1 function) {
        this.function=function;
    }
    @Override
    public final boolean equals (@Nullable Object other) {
        // Equality and hashCode follow the wrapped function, so two adapters over the same
        // function match; any other Observer that is also a FunctionAdapter is compared by its
        // delegate.
        return (other instanceof Observer && other instanceof FunctionAdapter) ? Intrinsics.areEqual(this.function,((FunctionAdapter)other).getFunctionDelegate()):false;
    }
    @NotNull
    @Override
    public final Function<?> getFunctionDelegate () {
        return this.function;
    }
    @Override
    public final void onChanged (Object value) {
        this.function.invoke(value);
    }
    @Override
    public final int hashCode () {
        return this.function.hashCode();
    }
}
