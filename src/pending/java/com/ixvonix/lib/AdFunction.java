/*
 * Adapts two static methods of the ad class to a Function. apply passes the stored ad and the
 * argument, cast to tl, to R when functionId is 0 and to z for any other id, and returns that
 * result.
 */
package com.ixvonix.lib;

import androidx.arch.core.util.Function;

public final class AdFunction implements Function {
    public final int functionId;
    public final com.applovin.impl.sdk.ad.b ad;

    public AdFunction(com.applovin.impl.sdk.ad.b ad, int functionId) {
        this.functionId = functionId;
        this.ad = ad;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.functionId) {
            case 0:
                return com.applovin.impl.sdk.ad.b.R(ad, (com.applovin.impl.tl) obj);
            default:
                return com.applovin.impl.sdk.ad.b.z(ad, (com.applovin.impl.tl) obj);
        }
    }
}
