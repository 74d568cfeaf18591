/*
 * Layout listener that, whenever a view's bounds change, computes the view's global visible
 * rectangle and forwards it to a receiver.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class VisibleRectListener implements View.OnLayoutChangeListener {
    public final VisibleRectReceiver listener;

    public VisibleRectListener(VisibleRectReceiver receiver) {
        this.listener = receiver;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A move of any edge triggers an update, while a layout pass with identical bounds is
        // ignored.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            Rect rect = new Rect();
            // A new Rect is created on each change and filled in place by the view.
            view.getGlobalVisibleRect(rect);
            this.listener.onRectChanged(rect);
        }
    }
}
