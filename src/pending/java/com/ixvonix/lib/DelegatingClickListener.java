/*
 * Routes a view click to one of two AppLovin internal handlers: kind 0 calls d0.a, and any other
 * kind calls x4.f.
 */
package com.ixvonix.lib;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be of the class that matches kind, or the cast in onClick throws
     * ClassCastException.
     */
    public DelegatingClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.d0.a((com.applovin.impl.d0) this.target, view);
                return;
            default:
                com.applovin.impl.x4.f((com.applovin.impl.x4) this.target, view);
                return;
        }
    }
}
