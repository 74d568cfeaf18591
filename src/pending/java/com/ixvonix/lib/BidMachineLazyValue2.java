/*
 * Lazy value whose get() delegates to one of three static helpers on the stored source, picked by
 * the mode given at construction.
 */
package com.ixvonix.lib;

import io.bidmachine.utils.lazy.LazyValue;

public final class BidMachineLazyValue2 implements LazyValue {
    public final int mode;

    public final io.bidmachine.a source;

    public BidMachineLazyValue2(io.bidmachine.a source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.mode) {
            // Mode 0 calls a.d(source) and mode 1 calls a.d.m(source); any other mode calls
            // a.d.a(source). The result is returned as is.
            case 0:
                return io.bidmachine.a.d(this.source);
            case 1:
                return io.bidmachine.a.d.m(this.source);
            default:
                return io.bidmachine.a.d.a(this.source);
        }
    }
}
