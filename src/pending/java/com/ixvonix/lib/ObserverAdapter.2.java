package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserverAdapter implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final Function1 callback;

    /**
     * Equality and hash follow the wrapped callback, so two adapters around the same subscriber
     * compare equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        // Any Observer that is also a FunctionAdapter can match, not only ObserverAdapter.
        if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return Intrinsics.areEqual(this.callback, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    /**
     * Only a PagedListSubscriber is accepted; it must not be null, since hashCode dereferences it.
     */
    public ObserverAdapter(PagedListSubscriber pagedListSubscriber) {
        this.callback = pagedListSubscriber;
    }

    @Override
    @NotNull
    public final Lambda<?> getFunctionDelegate() {
        // The cast requires the callback to be a Lambda; otherwise this throws ClassCastException.
        return (Lambda<?>) this.callback;
    }

    /**
     * Forwards each emitted value to the callback.
     */
    @Override
    public final void b(Object obj) {
        this.callback.invoke(obj);
    }
}
