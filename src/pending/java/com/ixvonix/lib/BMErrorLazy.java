/*
 * Holds a BMError and serves two BidMachine roles. As an Executable it casts the argument to
 * AdProcessCallback and passes it with the error to d.g; as a LazyValue, get returns AdRequest.c
 * applied to the error.
 */
package com.ixvonix.lib;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class BMErrorLazy implements LazyValue, Executable {
    public final BMError error;


    public BMErrorLazy(BMError error) {
        this.error = error;
    }


    @Override
    public void execute(Object object) {
        // A non-AdProcessCallback argument throws ClassCastException.
        io.bidmachine.a.d.g(error, (AdProcessCallback)object);
    }

    @Override
    public Object get() {
        return AdRequest.c(error);
    }
}
