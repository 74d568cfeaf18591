package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.BaseFunction;
import com.ixvonix.lib.FunctionHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData Observer that forwards each change to a wrapped function.
 */
public final class FunctionObserver implements Observer, FunctionHolder {
    public final Function1 function;

    public FunctionObserver(Function1 callback4) {
        // The function is stored as given, and equality and hash rely on it.
        function = callback4;
    }

    /**
     * Equal to any observer holding an equal function, so two wrappers of one function count as
     * the same observer.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionHolder)) {
            return false;
        }
        return Intrinsics.areEqual(function, ((FunctionHolder) obj).getFunction());
    }

    @Override
    public final int hashCode() {
        // Hashes the function to stay consistent with equals.
        return function.hashCode();
    }

    @Override
    @NotNull
    public final BaseFunction<?> getFunction() {
        // Peer observers compare against this value in their equals, so it must stay the stored
        // function.
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every value, including null, is forwarded unchanged.
        function.invoke(obj);
    }
}
