/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each onChanged value
 * to it. equals and hashCode delegate to the wrapped function, so two adapters around the same
 * function count as one observer in LiveData's equality-based lookups.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewObserver implements Observer, FunctionAdapter {

    public final Function1 callback;

    @Override
    public final boolean equals(@Nullable Object otherClass) {
        // Only another Observer that is also a FunctionAdapter can be equal, and only by its
        // delegate, whatever its concrete class.
        if (otherClass instanceof Observer && otherClass instanceof FunctionAdapter) {
            return Intrinsics.areEqual(callback, ((FunctionAdapter) otherClass).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    /**
     * Only a PreviewLoader can be wrapped, although the field holds any Function1.
     */
    public PreviewObserver(PreviewLoader callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
