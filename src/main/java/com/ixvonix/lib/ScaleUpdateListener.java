package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Animator update listeners that scale views, selected by kind. Kind 2 grows the diamond reward
 * screen's diamond and its light from nothing to full size with the animated value (0 to 1).
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public ScaleUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Kinds other than 2 leave every view untouched.
        switch (this.kind) {
            case 2: {
                DiamondRewardFinishActivity activity = (DiamondRewardFinishActivity) this.owner;
                // The animator must produce floats, or this cast throws. At 0.5 the light and the
                // diamond are both drawn at half size, and at 1 at full size.
                float scale = ((Float) animation.getAnimatedValue()).floatValue();
                scaleView(activity.ivAnimationLight, scale);
                scaleView(activity.ivAnimationDiamond, scale);
                return;
            }
            default:
                return;
        }
    }

    /**
     * A null view is skipped, so the other view still scales when one is missing.
     */
    private static void scaleView(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
