/*
 * Runnable that shows a view when the shared boolean holder is true at the moment it runs. A false
 * value leaves the view's visibility unchanged.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Ref;

public final class VisibilityRunnable implements Runnable {
    public final Ref.BooleanRef model;
    public final View view;

    public VisibilityRunnable(Ref.BooleanRef holder, View view) {
        this.model = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        if (this.model.element) {
            // 0 is View.VISIBLE.
            this.view.setVisibility(0);
        }
    }
}
