package com.ixvonix.lib;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final BooleanHolder model;
    public final View view;

    public VisibilityRunnable(BooleanHolder holder, View view) {
        this.model = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only ever makes the view visible (0 is View.VISIBLE); a false flag leaves visibility
        // unchanged.
        if (this.model.value) {
            this.view.setVisibility(0);
        }
    }
}
