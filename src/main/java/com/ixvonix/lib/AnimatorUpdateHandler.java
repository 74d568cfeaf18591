package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/**
 * Animator update listeners selected by kind. Kind 4 scales the princess event's start button
 * with the animated value (1.0 to 0.9 and back), so the button pulses.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 4: {
                // Kind 4 needs target to be a PrincessEventFragment; any other type throws
                // ClassCastException.
                PrincessEventFragment fragment = (PrincessEventFragment) this.target;
                View button = fragment.mVgStart;
                // Skipped while the fragment has no start button view.
                if (button != null) {
                    // The animator must produce Float values, or this cast throws.
                    float scale = ((Float) animation.getAnimatedValue()).floatValue();
                    button.setScaleX(scale);
                    button.setScaleY(scale);
                }
                return;
            }
            // Every other kind does nothing.
            default:
                return;
        }
    }
}
