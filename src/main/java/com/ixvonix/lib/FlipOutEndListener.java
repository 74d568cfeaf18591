package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Second half of the card flip: once the front face has turned away it is hidden, the back face
 * is shown and its flip-in animation starts.
 */
public final class FlipOutEndListener extends AnimatorListenerAdapter {
    public final View front;
    public final View back;
    public final Animator flipIn;

    public FlipOutEndListener(View front, View back, Animator flipIn) {
        this.front = front;
        this.back = back;
        this.flipIn = flipIn;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        front.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        flipIn.start();
    }
}
