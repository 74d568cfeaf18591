package com.ixvonix.lib;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallback2<T> {
    public @Nullable T value = null;
    /**
     * One shared pair is overwritten on every resolveWith call, so resolve should not keep the
     * reference beyond the call.
     */
    public final ArgPair<T> args = new ArgPair<>();

    public ValueCallback2() {
    }

    public ValueCallback2(@Nullable CallbackValue value) {
        // The cast is unchecked; a value of the wrong type only fails where it is later used as T.
        this.value = (T) value;
    }

    /**
     * Stores both arguments in the shared {@link ArgPair} and passes it to {@link #resolve}.
     */
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final Object resolveWith(@Nullable Object resolved, @Nullable Object arg2) {
        args.first = resolved;
        args.second = arg2;
        return resolve(args);
    }

    /**
     * Returns the stored value; subclasses may derive a value from the given arguments.
     */
    public @Nullable
    T resolve(ArgPair<T> args) {
        return value;
    }
}
