package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.BadgeInfoCallback;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a callback to a LiveData observer, with equality based on the wrapped callback.
 */
public final class ObserverWrapper implements androidx.lifecycle.Observer, FunctionAdapter {
    public final Function1 callback;
    @Override
    public final boolean equals(@Nullable Object other) {
        // Any Observer that is also a FunctionAdapter can be equal, not only ObserverWrapper.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }
    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }
    /**
     * Only a BadgeInfoCallback is accepted; it must not be null, since hashCode dereferences it.
     */
    public ObserverWrapper(BadgeInfoCallback callback) {
        this.callback = callback;
    }
    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing only the callback.
        return this.callback.hashCode();
    }
    @Override
    public final void onChanged(Object obj) {
        // Each value, null included, reaches the callback unchanged.
        this.callback.invoke(obj);
    }
}
