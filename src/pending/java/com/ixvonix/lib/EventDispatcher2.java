/*
 * Forwards AppLovin internal callbacks to static methods of r0, carrying two objects given at
 * construction. The one-argument a casts its argument to s0 and passes first and second along,
 * with sortId choosing the target method. The two-argument a ignores sortId and passes first,
 * second, the argument and the extra to one method.
 */
package com.ixvonix.lib;

import com.applovin.impl.af;

public final class EventDispatcher2 implements com.applovin.impl.gc.a, com.applovin.impl.gc.b {
    public final int sortId;
    public final Object first;
    public final Object second;

    public EventDispatcher2(int sortId, Object first, Object second) {
        this.sortId = sortId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(Object object) {
        // sortId picks which event is forwarded to the listener
        switch (sortId) {
            case 0: {
                com.applovin.impl.r0.U((com.applovin.impl.s0.a) first, (Exception) second, (com.applovin.impl.s0) object);
                break;
            }
            case 1: {
                com.applovin.impl.r0.n((com.applovin.impl.s0.a) first, (com.applovin.impl.ph) second, (com.applovin.impl.s0) object);
                break;
            }
            case 2: {
                com.applovin.impl.r0.s((com.applovin.impl.s0.a) first, (com.applovin.impl.nh) second, (com.applovin.impl.s0) object);
                break;
            }
            default: {
                com.applovin.impl.r0.e0((com.applovin.impl.s0.a) first, (af) second, (com.applovin.impl.s0) object);
            }
        }
    }

    @Override
    public void a(Object object, com.applovin.impl.a9 extra) {
        // Here first is cast to r0, not s0.a, so an instance used on this path needs an r0 as its
        // first object.
        com.applovin.impl.r0.c0((com.applovin.impl.r0) first, (com.applovin.impl.qh) second, (com.applovin.impl.s0) object, extra);
    }

}
