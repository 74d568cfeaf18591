/*
 * Implements n8 by returning one of three arrays from static factories, chosen by the type fixed
 * at construction: 0, 1, or any other value.
 */
package com.ixvonix.lib;

public final class FormatSupplier implements com.applovin.impl.n8 {

    public final int type;

    public FormatSupplier(int type) {
        this.type = type;
    }

    @Override
    public final com.applovin.impl.j8[] a() {
        switch (this.type) {
            case 0:
                return com.applovin.impl.i9.e();
            case 1:
                return com.applovin.impl.u8.d();
            default:
                return com.applovin.impl.xc.i();
        }
    }
}
