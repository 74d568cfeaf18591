/*
 * LazyValue whose get forwards the captured source to one of six calls chosen by mode. Modes 0 to
 * 4 each have their own call, and every other mode goes to BidMachineLazyFactory.create. Nothing
 * is cached here, so each get repeats the selected call.
 */
package com.ixvonix.lib;

import io.bidmachine.utils.lazy.LazyValue;

public final class BidMachineLazyValue implements LazyValue {
    public final int mode;
    public final io.bidmachine.a source;

    public BidMachineLazyValue(io.bidmachine.a source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return io.bidmachine.a.g(this.source);
            case 1:
                return io.bidmachine.a.b(this.source);
            case 2:
                return io.bidmachine.a.d.d(this.source);
            case 3:
                return io.bidmachine.a.d.j(this.source);
            case 4:
                return io.bidmachine.a.d.c(this.source);
            // Any mode outside 0 to 4 falls through to the factory.
            default:
                return BidMachineLazyFactory.create(this.source);
        }
    }
}
