package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/**
 * Endless turn of the light behind the reward on the module event finish screen (kind 3): the
 * animated value 0..1 is one full turn.
 */
public final class UpdateListenerDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final ModuleEventFinishActivity activity;
    public final int kind;

    public UpdateListenerDispatcher(ModuleEventFinishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames are skipped while the light view is absent.
        if (activity.ivAnimationLight != null) {
            // For example, 0.25 gives 90° and 1.0 gives 360°, which looks like 0°, so a restarting
            // animator turns without a jump.
            activity.ivAnimationLight.setRotation(((Float) animation.getAnimatedValue()) * 360.0f);
        }
    }
}
