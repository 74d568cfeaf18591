/*
 * Wraps a Kotlin Function1 as a LiveData Observer, so onChanged hands each value straight to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function are equal.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver
    implements Observer, FunctionAdapter
{
    public final Function1 function;

    public FunctionObserver(Function1 callback4)
    {
        function = callback4;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate()
    {
        return function;
    }

    @Override
    public final boolean equals(@Nullable Object obj)
    {
        // Anything that is not both an Observer and a FunctionAdapter is unequal, null included.
        // Otherwise the two delegates are compared.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
        {
            return Intrinsics.areEqual(function, ((FunctionAdapter)obj).getFunctionDelegate());
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return function.hashCode();
    }

    @Override
    public final void onChanged(Object obj)
    {
        function.invoke(obj);
    }
}
