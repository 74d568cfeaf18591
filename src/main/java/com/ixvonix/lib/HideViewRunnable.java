/*
 * Runnable that sets its view to GONE when run, so the view is hidden and takes no layout space.
 */
package com.ixvonix.lib;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
