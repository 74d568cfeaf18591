/*
 * Defers one of two calls on an InternalGAMAd until get asks for its value, with mode choosing the
 * call.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class GamLazyValue implements LazyValue<Object> {
    public final InternalGAMAd ad;
    public final int mode;

    public GamLazyValue(InternalGAMAd ad, int i) {
        this.mode = i;
        this.ad = ad;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.mode) {
            case 0:
                InternalGAMAd internalGAMAd = this.ad;
                return GAMLoader.d(internalGAMAd);
            default:
                InternalGAMAd internalGAMAd2 = this.ad;
                return InternalGAMAd.e(internalGAMAd2);
        }
    }
}
