/*
 * A single Function type that chooses, by kind, one of three static methods of class b. It passes
 * the stored object together with the cast input.
 */
package com.ixvonix.lib;

import androidx.arch.core.util.Function;

import org.json.JSONArray;

public final class AdFunctionAdapter implements Function {
    public final int kind;
    public final com.applovin.impl.sdk.ad.b ad;

    public AdFunctionAdapter(com.applovin.impl.sdk.ad.b ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 expects a JSONArray. Any kind other than 0 or 1 takes the default branch, and an
        // input of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.sdk.ad.b.y(this.ad, (JSONArray) obj);
            case 1:
                return com.applovin.impl.sdk.ad.b.Q(this.ad, (com.applovin.impl.tl) obj);
            default:
                return com.applovin.impl.sdk.ad.b.X(this.ad, (com.applovin.impl.tl) obj);
        }
    }
}
