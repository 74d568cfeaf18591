/*
 * Defers producing a value from an InternalAd until get is called. Kind 0 builds it with
 * InternalAdFactory.create, and every other kind calls InternalAd.g on the same ad. Nothing is
 * cached here, so each get repeats the call.
 */
package com.ixvonix.lib;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyInternalAdValue implements LazyValue {
    public final int kind;
    public final InternalAd ad;

    public LazyInternalAdValue(InternalAd internalAd, int kind) {
        this.kind = kind;
        this.ad = internalAd;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return InternalAdFactory.create(this.ad);
            }
            default: {
                return InternalAd.g(this.ad);
            }
        }
    }
}
