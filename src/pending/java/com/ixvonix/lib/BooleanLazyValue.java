/*
 * Defers a call with a captured Boolean until get() runs; key, set at construction, picks which of
 * two static BidMachine methods receives it.
 */
package com.ixvonix.lib;

import io.bidmachine.BidMachine;
import io.bidmachine.utils.lazy.LazyValue;

public final class BooleanLazyValue implements LazyValue {
    public final int key;
    public final Boolean value;

    public BooleanLazyValue(Boolean bool, int offset) {

        super();
        this.key = offset;
        this.value = bool;
    }

    @Override
    public final Object get() {
        // Key 0 uses the first method; every other value, negatives included, takes the default.
        switch(this.key) {
            case 0: {
                return BidMachine.c(this.value);
            }
            default: {
                return BidMachine.f(this.value);
            }
        }
    }
}
