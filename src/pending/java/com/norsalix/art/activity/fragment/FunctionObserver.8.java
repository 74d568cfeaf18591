package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function as a LiveData observer. Equality and hash follow the function, so two wrappers
 * of one function count as one observer.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // The other side is read through its delegate, so any class implementing both interfaces
        // can match.
        return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses the same function that equals compares.
        return this.function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // com.ixvonix.lib.WrappedObserver
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
