/*
 * One object that serves several callback interfaces. kind selects behaviour in both invoke and
 * a(Bundle), but only a(Bundle) gives the kinds different results. The callback passed to the
 * second constructor is discarded; only kind is kept.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.applovin.impl.xe;
import com.applovin.impl.z6;

public final class SwitchCallback implements MediaEventListeners.EventListener2, com.applovin.impl.o2.a, com.applovin.impl.q4, com.applovin.impl.ve.a {

    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    public SwitchCallback(Listener.Callback callback, int kind) {
        this(kind);
    }

    @Override
    public void invoke(Object obj) {
        // Both branches do the same thing: getClass() on a null argument throws
        // NullPointerException whatever kind is.
        switch (this.kind) {
            case 0: {
                Listener listener = (Listener) obj;
                listener.getClass();
                return;
            }
            default: {
                Listener listener = (Listener) obj;
                listener.getClass();
                return;
            }
        }
    }

    @Override
    public Object a_5(Object obj) {
        Long l = (Long) obj;
        return xe.b(l);
    }

    @Override
    public void accept(Object obj) {
        ((z6.a) obj).a();
    }

    @Override
    public com.applovin.impl.o2 a(Bundle bundle) {
        // kind values 0 to 6 each pick their own factory call. Any other value, such as 7 or -1,
        // uses the last one.
        switch (this.kind) {
            case 0:
                return com.applovin.impl.a5.b(bundle);
            case 1:
                return com.applovin.impl.co.d(bundle);
            case 2:
                return com.applovin.impl.l6.d.d(bundle);
            case 3:
                return com.applovin.impl.ma.d(bundle);
            case 4:
                return com.applovin.impl.oo.b(bundle);
            case 5:
                return com.applovin.impl.sd.f.b(bundle);
            case 6:
                return com.applovin.impl.u.b(bundle);
            default:
                return com.applovin.impl.xq.b(bundle);
        }
    }
}
