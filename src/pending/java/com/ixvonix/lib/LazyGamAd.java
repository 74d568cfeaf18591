/*
 * Delays a call on an InternalGAMAd until get() runs; mode, fixed at construction, chooses which
 * accessor runs.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyGamAd implements LazyValue {
    public final InternalGAMAd ad;
    public final int mode;

    public LazyGamAd(InternalGAMAd internalGAMAd, int mode) {
        this.mode = mode;
        this.ad = internalGAMAd;
    }

    @Override
    public final Object get() {
        // Mode 0 calls g; any other value, negatives included, calls f.
        switch (this.mode) {
            case 0:
                return InternalGAMAd.g(this.ad);
            default:
                return InternalGAMAd.f(this.ad);
        }
    }
}
