/*
 * Forwards a result object to one of two static handlers, passing along the stored target and
 * index.
 */
package com.ixvonix.lib;

public final class ResultDispatcher implements com.applovin.impl.gc.a {
    // Selects which static handler receives the result.
    public final int kind;

    public final com.applovin.impl.s0.a target;

    public final int index;

    public ResultDispatcher(com.applovin.impl.s0.a target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void a(Object obj) {
        // Kind 0 goes to H and every other kind goes to i0; the object must be an s0 or the cast
        // throws.
        switch (this.kind) {
            case 0:
                com.applovin.impl.r0.H(this.target, this.index, (com.applovin.impl.s0) obj);
                return;
            default:
                com.applovin.impl.r0.i0(this.target, this.index, (com.applovin.impl.s0) obj);
                return;
        }
    }
}
