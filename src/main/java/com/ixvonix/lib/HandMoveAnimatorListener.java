package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Ends the rating dialog's hint: the hand goes back to its start and the stars it selected are
 * cleared.
 */
public final class HandMoveAnimatorListener extends AnimatorListenerAdapter {
    public final RatingPrompt prompt;
    public final ImageView hand;

    public HandMoveAnimatorListener(RatingPrompt prompt, ImageView hand) {
        this.prompt = prompt;
        this.hand = hand;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // onAnimationEnd also follows a cancel, so the hand and the stars are reset either way.
        hand.setTranslationX(0f);
        prompt.clearSelection();
    }
}
