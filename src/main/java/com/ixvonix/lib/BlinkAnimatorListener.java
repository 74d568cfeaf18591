package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/**
 * End of the gift's blink on the module event finish screen: the gift has opened, so it is hidden
 * and the light, description and diamond that the next animators scale in take its place.
 */
public final class BlinkAnimatorListener extends AnimatorListenerAdapter {
    public final ModuleEventFinishActivity activity;

    public BlinkAnimatorListener(ModuleEventFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The gift view is nullable; when it is absent the end of the animation does nothing.
        if (activity.ivAnimationGift != null) {
            activity.ivAnimationGift.setVisibility(View.GONE);
        }
    }
}
