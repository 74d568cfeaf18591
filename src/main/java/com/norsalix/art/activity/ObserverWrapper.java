package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.FunctionHolder;
import com.ixvonix.lib.FunctionRef;
import com.ixvonix.lib.RuntimeChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a Callback4 to a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same callback compare equal.
 */
public final class ObserverWrapper implements Observer, FunctionHolder {
    public final Callback4 function;

    @Override
    public final boolean equals(@Nullable Object other) {
        boolean result;
        // Any Observer that is also a FunctionHolder can be equal, not only another
        // ObserverWrapper.
        if (other instanceof Observer && other instanceof FunctionHolder) {
            result = RuntimeChecks.areEqual(function, ((FunctionHolder) other).getFunction());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverWrapper(Callback4 function) {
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
