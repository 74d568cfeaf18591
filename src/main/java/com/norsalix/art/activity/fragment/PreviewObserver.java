package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.Function;
import com.ixvonix.lib.FunctionAdapter;
import com.ixvonix.lib.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts a callback into a LiveData Observer.
 */
public final class PreviewObserver implements Observer, FunctionAdapter {

    public final Callback4 callback;

    @Override
    public final boolean equals(@Nullable Object otherClass) {
        // Observers count as equal when they wrap the same callback, so two wrappers around one
        // PreviewLoader compare equal.
        if (otherClass instanceof Observer && otherClass instanceof FunctionAdapter) {
            return Intrinsics.a(callback, ((FunctionAdapter) otherClass).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing only the wrapped callback.
        return callback.hashCode();
    }

    public PreviewObserver(PreviewLoader callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public final Function<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }
}
