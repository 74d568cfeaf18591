/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding each onChanged value
 * to it and dropping its return value. Equality and hash code follow the wrapped function, so two
 * wrappers around the same function count as the same observer.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 callback;

    public LiveDataObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public void onChanged(Object o) {
        callback.invoke(o);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A match must be both an Observer and a FunctionAdapter, and its delegate function must
        // be equal to this wrapper's callback.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
