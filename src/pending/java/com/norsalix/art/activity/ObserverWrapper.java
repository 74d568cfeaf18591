package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.FunctionHolder;
import com.ixvonix.lib.FunctionRef;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Callback4 to a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same callback compare equal.
 */
public final class ObserverWrapper implements Observer, FunctionHolder {
    public final Function1 function;

    @Override
    public final boolean equals(@Nullable Object other) {
        boolean result;
        // Any Observer that is also a FunctionHolder can be equal, not only another
        // ObserverWrapper.
        if (other instanceof Observer && other instanceof FunctionHolder) {
            result = Intrinsics.areEqual(function, ((FunctionHolder) other).getFunction());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    @NotNull
    public final FunctionRef<?> getFunction() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

}
