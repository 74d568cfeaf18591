/*
 * Adapts a one-argument function into a lifecycle Observer: each onChanged value is passed to the
 * function. Equality and hashing follow the wrapped function, so two wrappers around the same
 * function, such as IabInfoObserverFunction.INSTANCE, count as the same observer.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {

    public final Function1 function;

    public FunctionObserverWrapper(IabInfoObserverFunction function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any object that is both an Observer and a function adapter can match, not only this
        // class; only the delegates are compared.
        if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            return Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
