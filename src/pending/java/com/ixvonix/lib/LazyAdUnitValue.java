/*
 * Builds an object from a network ad unit only when get() is called. Kind 0 goes to
 * AdUnitParamsProvider, and any other kind goes to AdUnitConfigProvider.
 */
package com.ixvonix.lib;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyAdUnitValue implements LazyValue {
    public final int kind;
    public final NetworkAdUnit adUnit;

    public LazyAdUnitValue(NetworkAdUnit networkAdUnit, int i) {
        this.kind = i;
        this.adUnit = networkAdUnit;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        // The kind given at construction picks the source that builds the value
        switch (this.kind) {
            case 0:
                return AdUnitParamsProvider.create(this.adUnit);
            default:
                return AdUnitConfigProvider.create(this.adUnit);
        }
    }
}
