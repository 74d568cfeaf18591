package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.TypedMarker2;
import com.ixvonix.lib.WrappedObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, WrappedObserver {
    public final Callback4 function;

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof WrappedObserver)) {
            return false;
        }
        return Intrinsics.areEqual(this.function, ((WrappedObserver) obj).getFunctionDelegate());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.function.hashCode();
    }

    public FunctionObserver(Callback4 function) {
        this.function = function;
    }

    @Override // com.ixvonix.lib.WrappedObserver
    @NotNull
    public final TypedMarker2<?> getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
