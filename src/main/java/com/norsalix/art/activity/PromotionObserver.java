package com.norsalix.art.activity;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.TypedMarker2;
import com.ixvonix.lib.WrappedObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts the callback to an Observer. Equality goes by the wrapped callback, so a second wrapper
 * around the same callback matches an observer that is already registered.
 */
public final class PromotionObserver implements Observer, WrappedObserver {

    public final Callback4 callback;

    public PromotionObserver(PromotionTaskFilter taskFilter) {
        this.callback = taskFilter;
    }

    @Override
    @NotNull
    public final TypedMarker2<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Only objects that are both an Observer and a WrappedObserver can be equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if ((obj instanceof Observer) && (obj instanceof WrappedObserver)) {
            return Intrinsics.areEqual(this.callback, ((WrappedObserver) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
