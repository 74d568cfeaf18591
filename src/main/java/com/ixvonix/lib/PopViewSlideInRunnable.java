/*
 * Slides a pop-up view into place when run: it makes the view visible, then animates its
 * translationY from the given start offset to 0 over 300 ms. A ShadowBlinkListener built from the
 * same view and activity is attached, so it receives the animation's callbacks.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PopViewSlideInRunnable implements Runnable {

    public final View popView;
    public final float startTranslationY;
    public final TaskFinishedWithRecommendListActivity activity;

    @Override
    public final void run() {
        View popView = this.popView;
        float startTranslationY = this.startTranslationY;
        TaskFinishedWithRecommendListActivity activity = this.activity;
        boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
        Intrinsics.checkNotNullParameter(popView, "$popView");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        popView.setVisibility(0);
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(popView, "translationY", startTranslationY, 0.0f);
        ofFloat.setDuration(300L);
        ofFloat.addListener(new ShadowBlinkListener(popView, activity));
        ofFloat.start();
    }

    /**
     * The argument order is start offset, view, then activity, unlike the field order.
     */
    public PopViewSlideInRunnable(float f, View view, TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.popView = view;
        this.startTranslationY = f;
        this.activity = taskFinishedWithRecommendListActivity;
    }
}
