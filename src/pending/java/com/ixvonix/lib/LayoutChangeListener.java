/*
 * Layout-change listener that dispatches by type to one of three control views. Type 0 moves m
 * when the view's size changes. Type 1 and every other value pass all ten layout arguments to
 * static handlers.
 */
package com.ixvonix.lib;

import android.view.View;

import io.bidmachine.media3.ui.PlayerControlView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int type;

    public LayoutChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(type) {
            case 0:
            {
                com.google.android.exoplayer2.ui.d controlView = (com.google.android.exoplayer2.ui.d)target;

                // Only a size change counts; a move from 0..100 to 10..110 keeps width 100 and
                // does nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    if (controlView.m.isShowing()) {
                        controlView.q();
                        // x is the control view's width minus m's width minus n, and y is minus
                        // m's height minus n; both are passed with the changed view to m.update.
                        int x = controlView.getWidth() - controlView.m.getWidth() - controlView.n;
                        int y = -controlView.m.getHeight() - controlView.n;
                        controlView.m.update(v, x, y, -1, -1);
                    }
                }
            }
            break;
            case 1:
            {
                PlayerControlView.b((PlayerControlView)target, v, left, top, right, bottom, oldLeft, oldTop
                        , oldRight, oldBottom);
            }
            break;
            default:
            {
                io.bidmachine.media3.ui.b.c((io.bidmachine.media3.ui.b)target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            }
        }
    }
}
