/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value straight to the
 * callback.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final Function1 callback;

    public LambdaObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    /**
     * Two adapters are equal when they wrap equal callbacks, and hashCode matches this. So two
     * wrappers of the same Function1 are treated as one observer.
     */
    public final boolean equals(@Nullable Object obj) {
        Function<?> functionDelegate;
        if (!(obj instanceof Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return false;
        }
        functionDelegate = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
        return Intrinsics.areEqual(this.callback, functionDelegate);
    }

    public final int hashCode() {
        return this.callback.hashCode();
    }
}
