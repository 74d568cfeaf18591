/*
 * On a click, slides a held view along Y from its rest position to a fixed offset over 300 ms, and
 * passes the end of the animation to a HideOnAnimationEndListener for that view.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewSlideClickListener implements View.OnClickListener
{
    public final View targetView;
    /**
     * Final translationY in pixels; a positive value moves the view down, a negative one up.
     */
    public final float translationDistance;

    @Override
    public final void onClick(final View view) {
        final View targetView = this.targetView;
        final float translationDistance = this.translationDistance;
        final boolean recommendShown = TaskFinishedWithRecommendListActivity.suppressPopups;
        Intrinsics.checkNotNullParameter(targetView, "$popView");
        // The animation starts from 0, not from the current translation, so a second click snaps
        // the view back to rest before sliding it again.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(targetView, "translationY", new float[] { 0.0f, translationDistance });
        ofFloat.setDuration(300L);
        ofFloat.addListener(new HideOnAnimationEndListener(targetView));
        ofFloat.start();
    }

    public ViewSlideClickListener(final View targetView, final float translationDistance) {
        this.targetView = targetView;
        this.translationDistance = translationDistance;
    }
}
