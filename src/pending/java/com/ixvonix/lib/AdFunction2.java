/*
 * Adapts a Function call to one of four static methods on the held ad class, chosen by the mode
 * fixed at construction. The argument is cast to the item type before dispatch.
 */
package com.ixvonix.lib;

import androidx.arch.core.util.Function;

public final class AdFunction2 implements Function {

    public final int mode;

    public final com.applovin.impl.sdk.ad.b ad;

    public AdFunction2(com.applovin.impl.sdk.ad.b ad, int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        com.applovin.impl.sdk.ad.b ad = this.ad;
        com.applovin.impl.tl item = (com.applovin.impl.tl) obj;
        switch (mode) {
            case 0:
                return com.applovin.impl.sdk.ad.b.E(ad, item);
            case 1:
                return com.applovin.impl.sdk.ad.b.V(ad, item);
            case 2:
                return com.applovin.impl.sdk.ad.b.L(ad, item);
            // Any mode other than 0, 1 or 2, negatives included, falls through to J.
            default:
                return com.applovin.impl.sdk.ad.b.J(ad, item);
        }
    }
}
