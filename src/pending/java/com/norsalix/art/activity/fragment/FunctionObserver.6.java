package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a callback as a LiveData observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two wrappers are equal when they hold the same callback, so registering the same
        // callback twice counts as the same observer.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash follows the callback, matching equals.
        return getFunctionDelegate().hashCode();
    }

    /**
     * Only a RemoveCouponCallback is accepted; equality then rests on that callback's own equals.
     */
    public FunctionObserver(RemoveCouponCallback removeCouponCallback) {
        this.function = removeCouponCallback;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each value, null included, is passed to the callback unchanged.
        this.function.invoke(obj);
    }
}
