/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each value given to onChanged is
 * passed straight to the function. Equality and hash code follow the wrapped function, so two
 * adapters around the same function count as the same observer.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final /* synthetic */ Function1 function;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(@Nullable Object obj) {
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate,
        // so equality also holds against other adapter classes that wrap the same function.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    public LiveDataObserverAdapter(Function1 callback4) {
        this.function = callback4;
    }
}
