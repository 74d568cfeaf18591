/*
 * Packs one of eight deferred calls into a single Runnable. The kind, fixed at construction, picks
 * the static method, and target and argument are cast to that method's parameter types when run
 * executes. Each branch makes exactly one call and returns.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.adview.g;
import com.applovin.impl.lg;
import com.applovin.impl.z6;

public final class DispatchRunnable10 implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable10(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kinds 0 to 6 are matched explicitly and any other value runs the last call. A kind
        // paired with objects of the wrong types therefore fails with ClassCastException only at
        // run time, not at construction.
        switch (this.kind) {
            case 0:
                com.applovin.impl.fi.a((com.applovin.impl.fi) this.target, (com.applovin.impl.fi.b) this.argument);
                return;
            case 1:
                lg.g((lg) this.target, (WebView) this.argument);
                return;
            case 2:
                com.applovin.impl.o9.e((g) this.target, (Runnable) this.argument);
                return;
            case 3:
                com.applovin.impl.qr.c((com.applovin.impl.qr) this.target, (String) this.argument);
                return;
            case 4:
                com.applovin.impl.tr.h((WebView) this.target, (String) this.argument);
                return;
            case 5:
                com.applovin.impl.wq.a.b((com.applovin.impl.wq.a) this.target, (String) this.argument);
                return;
            case 6:
                com.applovin.impl.yp.c((Context) this.target, (String) this.argument);
                return;
            default:
                z6.a.a((z6.a) this.target, (z6) this.argument);
                return;
        }
    }
}
