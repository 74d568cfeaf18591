package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.TypedFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a one-argument callback as a LiveData observer. Two wrappers are equal when they hold
 * equal callbacks, which matches equals to hashCode.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 callback;

    public FunctionObserver(Function1 function) {
        this.callback = function;
    }

    @Override
    @NotNull
    public final TypedFunction<?> getFunctionDelegate() {
        // Other wrappers compare against this value, so it must stay the stored callback.
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every value, including null, reaches the callback unchanged.
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Only objects that are both Observer and FunctionAdapter can compare equal; any other
        // object gives false.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same object that equals compares.
        return this.callback.hashCode();
    }
}
