/*
 * Holds one BMError and exposes it two ways: as an Executable that passes the error with the given
 * AdProcessCallback to a library routine, and as a LazyValue whose get returns another routine's
 * result for that error.
 */
package com.ixvonix.lib;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class BMErrorHolder implements Executable, LazyValue {
    public final BMError error;

    public BMErrorHolder(BMError bMError) {
        this.error = bMError;
    }

    @Override
    public final void execute(Object adProcessCallback) {
        io.bidmachine.a.d.i(this.error, (AdProcessCallback) adProcessCallback);
    }

    @Override
    public final Object get() {
        return io.bidmachine.c.c(this.error);
    }
}
