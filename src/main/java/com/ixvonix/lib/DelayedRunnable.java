/*
 * Runnable that carries out one of two deferred actions on a PaintingTaskActivity, chosen by the
 * mode given at construction. Mode 0 dismisses the exit dialog and may show an interstitial ad;
 * any other mode starts the activity's shake animator.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DoubleBucketDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedRunnable implements Runnable {

    /**
     * 0 selects the dialog and ad path; every other value, for example 1, falls to default and
     * starts the shake animation.
     */
    public final int mode;

    public final PaintingTaskActivity activity;

    public DelayedRunnable(PaintingTaskActivity paintingTaskActivity, int i) {
        this.mode = i;
        this.activity = paintingTaskActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PaintingTaskActivity paintingTaskActivity = this.activity;
        switch (i) {
            case 0:
                String str = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                // Dismissed first, before any ad is shown.
                BaseDialogFragment baseDialogFragment = paintingTaskActivity.exitDialog;
                if (baseDialogFragment != null) {
                    baseDialogFragment.dismissAllowingStateLoss();
                }
                // The ad is shown only when it is loaded and the lifecycle is at least RESUMED, so
                // nothing is shown while the activity is paused or stopped.
                if (paintingTaskActivity.isFullAdLoaded() && paintingTaskActivity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    paintingTaskActivity.interstitialAd.show(paintingTaskActivity, new BucketCallback(paintingTaskActivity, 2));
                }
                // exitDialog is read again here; its loading view is hidden (8 is View.GONE) and
                // the dialog is dismissed once more, each step guarded against null.
                DoubleBucketDialogFragment doubleBucketDialogFragment = paintingTaskActivity.exitDialog;
                if (doubleBucketDialogFragment != null) {
                    View view = doubleBucketDialogFragment.loadingView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                BaseDialogFragment dialogToDismiss = paintingTaskActivity.exitDialog;
                if (dialogToDismiss != null) {
                    dialogToDismiss.dismissAllowingStateLoss();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                // With no animator set, this mode does nothing.
                ValueAnimator valueAnimator = paintingTaskActivity.shakeAnimator;
                if (valueAnimator != null) {
                    valueAnimator.start();
                    break;
                }
                break;
        }
    }
}
