/*
 * Base for animated loading graphics drawn onto a host view that is held only weakly, so the
 * drawable never keeps the view alive. Subclasses build their animators and paint each frame. The
 * base class supplies the view's size, requests redraws, and starts, ends or cancels the whole
 * animator list together.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadingDrawable {
    /**
     * Read by controlAnimators, which does nothing at all while this is null.
     */
    public List<Animator> animators;
    public WeakReference<View> view;

    public abstract ArrayList createAnimators();

    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Returns 0 once the view has been collected or was never set, so drawing code must cope with
     * a zero size.
     */
    public final int getViewHeight() {
        if (getView() != null) {
            return getView().getHeight();
        }
        return 0;
    }

    public final View getView() {
        WeakReference<View> weakReference = this.view;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public final int getViewWidth() {
        if (getView() != null) {
            return getView().getWidth();
        }
        return 0;
    }

    /**
     * postInvalidate may be called from animator callbacks off the UI thread; with no view this
     * does nothing.
     */
    public final void invalidateView() {
        if (getView() != null) {
            getView().postInvalidate();
        }
    }

    // 1 starts stopped animators, 2 ends running ones, 3 cancels running ones; 0 is not a valid code
    public final void controlAnimators(int controlCode) {
        // With a null or empty list the switch never runs, so even code 0 returns quietly. The
        // running check makes repeated start, end or cancel calls harmless.
        if (this.animators != null) {
            int size = this.animators.size();
            for (int i = 0; i < size; i++) {
                Animator animator = this.animators.get(i);
                boolean isRunning = animator.isRunning();
                switch (controlCode) {
                    case 0:
                        throw null;
                    case 1:
                        if (!isRunning) {
                            animator.start();
                            break;
                        } else {
                            break;
                        }
                    case 2:
                        if (isRunning) {
                            animator.end();
                            break;
                        } else {
                            break;
                        }
                    case 3:
                        if (isRunning) {
                            animator.cancel();
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
    }
}
