package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Moves the rating dialog's star selection along with the hint hand: every star up to the one
 * under the hand is selected.
 */
public final class HandMoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RatingPrompt prompt;
    public final ImageView hand;
    public final ViewGroup starsContainer;

    public HandMoveUpdateListener(RatingPrompt prompt, ImageView hand, ViewGroup starsContainer) {
        this.prompt = prompt;
        this.hand = hand;
        this.starsContainer = starsContainer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The hand slides by translationX from the container's left edge, so that is the x
        // inside the container.
        View star = RatingPrompt.findChildAt(prompt, (int) hand.getTranslationX(), starsContainer);
        // Only children tagged with a MediaInfo count as stars. Elsewhere the selection stays as
        // it was. The cast drops the fraction of the translation.
        if (star != null && star.getTag() instanceof MediaInfo) {
            RatingPrompt.updateStarSelection(prompt, (MediaInfo) star.getTag(), starsContainer);
        }
    }
}
