/*
 * Runnable that calls one of three static AdView helpers on the stored view, picked by type.
 */
package com.ixvonix.lib;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewRunnable implements Runnable {

    public final int type;

    public final AdView view;

    public AdViewRunnable(AdView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch(type)
        {
            case 0:
                AdView.l(view);
                break;
            case 1:
                AdView.p(view);
                break;
            // Any type other than 0 or 1, including negatives, runs this branch.
            default:
                AdView.r(view);
        }
    }
}
