/*
 * Applies each frame of a ValueAnimator to a ClickTarget, either as the button side margin (mode
 * 0) or as the alpha of up to three of its views (any other mode).
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ClickTarget target;

    public AlphaUpdateListener(ClickTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0 -> {
                // Both branches require the animator to produce Float values, e.g. from
                // ValueAnimator.ofFloat, because any other type fails the cast.
                target.setButtonSideMargin((Float) animation.getAnimatedValue());
            }
            default -> {
                float value = (float) animation.getAnimatedValue();
                View primaryView = target.primaryView;
                // Null views are skipped, so a target with fewer views still animates.
                if (primaryView != null) {
                    primaryView.setAlpha(value);
                }
                View secondaryView = target.secondaryView;
                if (secondaryView != null) {
                    secondaryView.setAlpha(value);
                }

                View tertiaryView = target.tertiaryView;
                if (tertiaryView != null) {
                    tertiaryView.setAlpha(value);
                }
            }
        }
    }
}
