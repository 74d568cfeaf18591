/*
 * Adapts a PromotionTaskFilter to an androidx.lifecycle Observer, and each onChanged value is
 * passed straight to the wrapped function. Equality and hash code follow the wrapped function. Two
 * adapters around the same function therefore compare equal, as does any Observer that is also a
 * FunctionAdapter with an equal delegate.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Observer;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionObserver implements Observer, FunctionAdapter {

    public final Function1 callback;

    public PromotionObserver(PromotionTaskFilter taskFilter) {
        this.callback = taskFilter;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
