/*
 * Click handler shared by several painting-screen controls, with the control picked by an action
 * code fixed at construction. Code 0 handles the paint bucket: once its progress is full and auto
 * painting is off, it either offers a one-time double-reward dialog or starts auto painting. Code
 * 1 hides the reset button and animates the canvas back to its minimum scale, centred on the
 * image. Any other code opens the settings dialog unless the activity is loading. Every branch
 * reads and writes the activity's fields directly, so those fields must be set before a click
 * arrives.
 */
package com.ixvonix.lib;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskDialogCallback;
import com.norsalix.art.activity.fragment.DoubleBucketDialogFragment;
import com.norsalix.art.activity.fragment.SettingsDialogFragment;
import com.norsalix.art.model.PaintBuckInfo;
import com.norsalix.art.view.PaintingTaskView;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for settings.
     */
    public final int action;
    public final PaintingTaskActivity activity;

    public PaintingTaskClickListener2(PaintingTaskActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaintingTaskActivity activity = this.activity;

        switch (action) {
            case 0: {
                PaintBuckInfo bucketInfo = activity.bucketInfo;
                // Every read of an activity field repeats this null check, which throws an
                // uninitialized-property exception instead of continuing.
                if (bucketInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                    throw null;
                }
                // Acts only when progress is not below 100 and auto painting is not already
                // running; otherwise the click does nothing.
                if (!(bucketInfo.getProgress() < 100.0f)) {
                    PaintBuckInfo bucketInfo2 = activity.bucketInfo;
                    if (bucketInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                        throw null;
                    }
                    if (!bucketInfo2.getAutoPainting()) {
                        EventLogger.logEvent("PaintingTask_Bucket_onClick");

                        PaintBuckInfo bucketInfo3 = activity.bucketInfo;
                        if (bucketInfo3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                            throw null;
                        }
                        // The double dialog is shown only when the double reward has not been
                        // taken and no upgrade reward is pending; e.g. both flags false gives
                        // true, and either flag true gives false.
                        boolean showDoubleDialog = false;
                        if (!bucketInfo3.getAlreadyDoubleReward()) {
                            PaintBuckInfo bucketInfo4 = activity.bucketInfo;
                            if (bucketInfo4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                                throw null;
                            }
                            showDoubleDialog = !bucketInfo4.getUpgradeReward();
                        }
                        if (showDoubleDialog) {
                            PaintingTaskDialogCallback dialogCallback = new PaintingTaskDialogCallback(activity);
                            DoubleBucketDialogFragment doubleBucketDialog = new DoubleBucketDialogFragment();
                            // setCancelable(false) stops back presses and outside taps from
                            // dismissing it.
                            doubleBucketDialog.setCancelable(false);
                            doubleBucketDialog.helper = dialogCallback;
                            // Stored on the activity as exitDialog, so the activity keeps a
                            // reference to the open dialog.
                            activity.exitDialog = doubleBucketDialog;
                            FragmentManager fm = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                            doubleBucketDialog.show(fm, "double_bucket");

                            PaintBuckInfo bucketInfo5 = activity.bucketInfo;
                            if (bucketInfo5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                                throw null;
                            }
                            // Marked right after showing, so the next full-bucket click skips the
                            // dialog and takes the auto-paint path.
                            bucketInfo5.setAlreadyDoubleReward(true);
                        } else {
                            PaintBuckInfo bucketInfo5 = activity.bucketInfo;
                            if (bucketInfo5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                                throw null;
                            }
                            // Clears the upgrade flag before auto painting starts.
                            bucketInfo5.setUpgradeReward(false);
                            activity.startAutoPaint();
                        }
                        View view2 = activity.fillTipsView;
                        if (view2 != null) {
                            // 8 is View.GONE; the fill tip is hidden on both paths, and only if
                            // that view exists.
                            view2.setVisibility(8);
                        }
                    }
                }
                return;
            }
            case 1: {
                View v2 = activity.ivResetScale;
                if (v2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivResetScale");
                    throw null;
                }
                v2.setVisibility(View.GONE);
                PaintingTaskView view2 = activity.taskView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("taskView");
                    throw null;
                }
                // A source width of 0 skips the animation; the reset button has already been
                // hidden either way.
                if (view2.getSWidth() != 0) {
                    float f = view2.getMinScale();
                    // The target centre is half the source size, e.g. 1000 x 600 gives (500, 300),
                    // with the minimum scale as the target scale.
                    PointF pointF = new PointF(view2.getSWidth() / 2.0f, view2.getSHeight() / 2.0f);
                    AppLog.debug("PaintingTaskView", "resetScaleCenter targetScale = " + f + ", targetCenter = (" + pointF.x + ", " + pointF.y + ")");
                    // No builder is made until the view is ready, so a click before then only
                    // hides the button and logs.
                    PaintingTaskView.AnimationBuilder animatedScaleAndCenter = view2.ready ? view2.new AnimationBuilder(f, pointF) : null;
                    if (animatedScaleAndCenter != null) {
                        animatedScaleAndCenter.duration = 300L;
                        animatedScaleAndCenter.start();
                    }
                }
                return;
            }
            default:
                // Ignored while the activity is loading.
                if (!activity.isLoading()) {
                    int n = SettingsDialogFragment.defaultValue;
                    SettingsDialogFragment settDialog = new SettingsDialogFragment();

                    int n2 = activity.showGray;
                    int screenOrientation = activity.getRequestedOrientation();
                    Bundle bundle = new Bundle();
                    // The dialog gets the current gray setting and the requested screen
                    // orientation as arguments, and the activity's orientationListener as its
                    // listener.
                    bundle.putInt("show_gray", n2);
                    bundle.putInt("screen_orientation", screenOrientation);
                    settDialog.setArguments(bundle);
                    settDialog.setCancelable(false);
                    settDialog.listener = activity.orientationListener;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    settDialog.show(fragmentManager, "settings_dialog");
                    EventLogger.logEvent("PaintingTaskActivity_Settings_onClick");
                }
                return;
        }
    }
}
