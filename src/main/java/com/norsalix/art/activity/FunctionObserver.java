package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.TypedMarker2;
import com.ixvonix.lib.WrappedObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a function object so it can be registered as a LiveData Observer.
 */
public final class FunctionObserver
    implements Observer, WrappedObserver
{
    public final Callback4 function;

    public FunctionObserver(CountChangeHandler callback4)
    {
        function = callback4;
    }

    @Override
    @NotNull
    public final TypedMarker2<?> getFunctionDelegate()
    {
        return function;
    }

    @Override
    public final boolean equals(@Nullable Object obj)
    {
        // Two wrappers are equal when they wrap equal functions, so LiveData treats them as the
        // same observer. hashCode follows the function to keep the equals contract.
        if ((obj instanceof Observer) && (obj instanceof WrappedObserver))
        {
            return Intrinsics.areEqual(function, ((WrappedObserver)obj).getFunctionDelegate());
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
