/*
 * Forwards a view click to one of two handlers, chosen by mode, and passes each the stored target
 * and the clicked view.
 */
package com.ixvonix.lib;

import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int mode;
    /**
     * The target must be of the type that the mode's branch casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    public ClickDispatcher3(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                com.applovin.impl.d0.b((com.applovin.impl.d0) this.target, view);
                return;
            default:
                com.applovin.impl.o9.a((com.applovin.impl.o9) this.target, view);
                return;
        }
    }
}
