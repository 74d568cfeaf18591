/*
 * Shows a PaintingTaskActivity's reward notification view. It resets the view to visible, opaque,
 * untranslated and unscaled, then sets its count. With animate true, it runs only when
 * rewardNotifyEnabled is set, uses rewardNotifyCount, clears the flash image and posts a hide one
 * second later. With animate false, it uses the stored count, swaps to the flash layer, loads the
 * light and flash drawables and hands a hide runnable to playFlash. Each read of rewardNotifyView
 * is null-checked and throws UninitializedPropertyAccessException on null.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RewardNotifyView;
import kotlin.jvm.internal.Intrinsics;

public final class RewardNotifyUpdater implements Runnable {
    public final boolean animate;
    public final PaintingTaskActivity activity;
    public final int count;

    /**
     * The arguments come in the order count, activity, animate, which differs from the order of
     * the fields.
     */
    public RewardNotifyUpdater(int i, PaintingTaskActivity paintingTaskActivity, boolean z) {
        this.animate = z;
        this.activity = paintingTaskActivity;
        this.count = i;
    }

    @Override
    public final void run() {
        boolean z = this.animate;
        PaintingTaskActivity paintingTaskActivity = this.activity;
        int i = this.count;
        String str = PaintingTaskActivity.TAG;
        Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
        // Selects the simple delayed-hide path over the flash path.
        if (z) {
            // The count is read before the enabled check, and on this path the constructor's count
            // is ignored in favour of the activity's current rewardNotifyCount.
            int i2 = paintingTaskActivity.rewardNotifyCount;
            // When notifications are disabled, the view is left entirely untouched.
            if (!paintingTaskActivity.rewardNotifyEnabled) {
                return;
            }
            View view = paintingTaskActivity.rewardNotifyView;
            // Every later step rereads the field, and each read has its own null check.
            if (view != null) {
                // 0 is View.VISIBLE; this call and the next five clear any alpha, translation or
                // scale the view may carry from an earlier animation.
                view.setVisibility(0);
                View view2 = paintingTaskActivity.rewardNotifyView;
                if (view2 != null) {
                    view2.setAlpha(1.0f);
                    View view3 = paintingTaskActivity.rewardNotifyView;
                    if (view3 != null) {
                        view3.setTranslationX(0.0f);
                        View view4 = paintingTaskActivity.rewardNotifyView;
                        if (view4 != null) {
                            view4.setTranslationY(0.0f);
                            View view5 = paintingTaskActivity.rewardNotifyView;
                            if (view5 != null) {
                                view5.setScaleX(1.0f);
                                View view6 = paintingTaskActivity.rewardNotifyView;
                                if (view6 != null) {
                                    view6.setScaleY(1.0f);
                                    RewardNotifyView rewardNotifyView = paintingTaskActivity.rewardNotifyView;
                                    if (rewardNotifyView != null) {
                                        rewardNotifyView.setNotifyCount(i2);
                                        RewardNotifyView rewardNotifyView2 = paintingTaskActivity.rewardNotifyView;
                                        if (rewardNotifyView2 != null) {
                                            // The hide runnable is created with true, matching
                                            // animate on this path.
                                            HideRunnable hideRunnable = paintingTaskActivity.createHideRunnable(true);
                                            // Resource id 0 clears the flash image, so no flash
                                            // frame shows on this path.
                                            rewardNotifyView2.flashImage.setImageResource(0);
                                            // getHandler returns null when the view is not
                                            // attached to a window; then no hide is scheduled and
                                            // the view stays shown.
                                            Handler handler = rewardNotifyView2.getHandler();
                                            if (handler != null) {
                                                // The hide runs 1000 ms after the notification
                                                // appears.
                                                handler.postDelayed(hideRunnable, 1000);
                                                return;
                                            }
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        // The animate false path performs the same reset and then plays the flash effect.
        View view7 = paintingTaskActivity.rewardNotifyView;
        if (view7 != null) {
            view7.setVisibility(0);
            View view8 = paintingTaskActivity.rewardNotifyView;
            if (view8 != null) {
                view8.setAlpha(1.0f);
                View view9 = paintingTaskActivity.rewardNotifyView;
                if (view9 != null) {
                    view9.setTranslationX(0.0f);
                    View view10 = paintingTaskActivity.rewardNotifyView;
                    if (view10 != null) {
                        view10.setTranslationY(0.0f);
                        View view11 = paintingTaskActivity.rewardNotifyView;
                        if (view11 != null) {
                            view11.setScaleX(1.0f);
                            View view12 = paintingTaskActivity.rewardNotifyView;
                            if (view12 != null) {
                                view12.setScaleY(1.0f);
                                RewardNotifyView rewardNotifyView3 = paintingTaskActivity.rewardNotifyView;
                                if (rewardNotifyView3 != null) {
                                    // Uses the constructor's count, so new RewardNotifyUpdater(3,
                                    // activity, false) shows 3 whatever rewardNotifyCount holds.
                                    rewardNotifyView3.setNotifyCount(i);
                                    RewardNotifyView rewardNotifyView4 = paintingTaskActivity.rewardNotifyView;
                                    if (rewardNotifyView4 != null) {
                                        // Shows the flash image and layer; 8 is View.GONE, so the
                                        // default layer is hidden and takes no space.
                                        rewardNotifyView4.flashImage.setVisibility(0);
                                        rewardNotifyView4.flashLayer.setVisibility(0);
                                        rewardNotifyView4.defaultLayer.setVisibility(8);
                                        rewardNotifyView4.lightImage.setImageResource(R.drawable.notify_reward_light);
                                        // A failure setting the flash drawable is reported and
                                        // swallowed, so playFlash still runs with the image the
                                        // view already holds.
                                        try {
                                            rewardNotifyView4.flashImage.setImageResource(R.drawable.notify_reward_flash);
                                        } catch (Exception e) {
                                            ErrorReporter.report(e);
                                        }
                                        RewardNotifyView rewardNotifyView5 = paintingTaskActivity.rewardNotifyView;
                                        if (rewardNotifyView5 != null) {
                                            // Here the hide runnable is built with false and
                                            // handed to playFlash rather than posted with a delay.
                                            rewardNotifyView5.playFlash(paintingTaskActivity.createHideRunnable(false));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
        throw null;
    }
}
