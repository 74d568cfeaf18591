/*
 * On dialog dismissal, fades the owner's overlay view from opaque to transparent over 500 ms with
 * an accelerating curve, reporting animation events to an OverlayFadeListener bound to the owner.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class DismissAnimator implements DialogInterface.OnDismissListener {
    public final DialogOverlay owner;

    public DismissAnimator(DialogOverlay owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface params) {
        DialogOverlay holder = this.owner;
        Animation animation = (Animation) (new AlphaAnimation(1.0f, 0.0f));
        animation.setDuration(500L);
        animation.setInterpolator(new AccelerateInterpolator());
        // The listener is set before the animation starts, so it receives the start event as well
        // as the end.
        animation.setAnimationListener(new OverlayFadeListener(holder));
        holder.overlayView.startAnimation(animation);
    }
}
