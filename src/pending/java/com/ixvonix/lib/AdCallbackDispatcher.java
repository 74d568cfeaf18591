/*
 * Implements two AppLovin internal callback interfaces and forwards each call to a static method,
 * along with the captured owner and target, cast to the types that method expects. The
 * two-argument callback always goes to the same method, whatever the mode. The one-argument
 * callback uses mode to pick one of three methods.
 */
package com.ixvonix.lib;

import com.applovin.impl.m5;

public final class AdCallbackDispatcher implements com.applovin.impl.gc.a, com.applovin.impl.dc.a {
    public final int mode;
    public final Object owner;
    public final Object target;

    /**
     * owner and target are kept as Object, so a type that does not fit the selected branch only
     * fails, with ClassCastException, when the callback fires.
     */
    public AdCallbackDispatcher(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override // com.applovin.impl.gc.a
    public final void a(com.applovin.impl.kb source, com.applovin.impl.cc callback) {
        com.applovin.impl.un.a((com.applovin.impl.un) owner, (com.applovin.impl.sdk.j) target, source, callback);
    }

    @Override // com.applovin.impl.dc.a
    public final void a(Object obj) {
        switch (mode) {
            case 0:
                com.applovin.impl.r0.J((com.applovin.impl.s0.a) owner, (com.applovin.impl.qh.b) target, (com.applovin.impl.s0) obj);
                return;
            case 1:
                com.applovin.impl.r0.Z((com.applovin.impl.s0.a) owner, (m5) target, (com.applovin.impl.s0) obj);
                return;
            // Every mode other than 0 and 1 lands here.
            default:
                com.applovin.impl.r0.L((com.applovin.impl.s0.a) owner, (com.applovin.impl.td) target, (com.applovin.impl.s0) obj);
                return;
        }
    }
}
