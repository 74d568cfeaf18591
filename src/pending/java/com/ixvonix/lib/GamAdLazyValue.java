/*
 * Defers a call on an InternalGAMAd until get runs. Kind 0 returns InternalGAMAd.a(ad) and any
 * other kind returns InternalGAMAd.d(ad), evaluated again on each get.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class GamAdLazyValue implements LazyValue {

    public final InternalGAMAd ad;
    public final int kind;

    public GamAdLazyValue(InternalGAMAd ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }


    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return InternalGAMAd.a(ad);
            default:
                return InternalGAMAd.d(ad);
        }
    }
}
