/*
 * Lazy value source whose get() picks one of two static calls on the stored object according to
 * type.
 */
package com.ixvonix.lib;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyBidMachineValue implements LazyValue {
    public final io.bidmachine.a bidMachine;
    public final int type;

    public LazyBidMachineValue(io.bidmachine.a bidMachine, int i) {
        this.type = i;
        this.bidMachine = bidMachine;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // Only 0 selects the first call; every other type, including negative ones, takes the
        // default branch.
        switch (this.type) {
            case 0:
                return io.bidmachine.a.f(this.bidMachine);
            default:
                return io.bidmachine.a.d.h(this.bidMachine);
        }
    }
}
