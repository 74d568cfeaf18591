/*
 * Callback object for the AppLovin library. a passes the stored target, flag and index, together
 * with its argument, to a static library helper, while invoke only casts its argument to
 * ListenerTarget.
 */
package com.ixvonix.lib;

public final class AdCallbackAdapter implements com.applovin.impl.gc.a, Invoker.EventListener2 {
    public final Object target;
    public final boolean flag;
    public final int index;

    public AdCallbackAdapter(int index, Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        ((ListenerTarget) obj).getClass();
    }

    @Override
    public final void a(Object obj) {
        com.applovin.impl.r0.M((com.applovin.impl.s0.a) this.target, this.flag, this.index, (com.applovin.impl.s0) obj);
    }
}
