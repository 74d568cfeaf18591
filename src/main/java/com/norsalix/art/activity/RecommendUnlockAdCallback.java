/*
 * Handles loading a rewarded ad to unlock a recommended painting task. If loading fails, it hides
 * the activity's loading indicator, dismisses the optional dialog and runs the activity's
 * unlockFailAction. If loading succeeds, it shows the ad through the activity's rewardAdHelper
 * with an UnlockAdListener, which carries the dismiss action, recommend handler and task brief on
 * to the point where the ad closes.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.ixvonix.lib.AdListeners;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendUnlockAdCallback extends AdListeners.AdCallback {
    /**
     * The same activity arrives twice: once typed for its task methods and once as a plain
     * Activity to host the ad.
     */
    public RecommendUnlockAdCallback(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, TaskFinishedWithRecommendListActivity activity, Function0 dialogDismiss, RecommendListCallbacks recommendHandler, PaintingTaskBrief paintingTaskBrief, DialogFragment dialogFragment) {
        this.taskActivity = taskFinishedWithRecommendListActivity;
        this.activity = activity;
        this.onDismiss = dialogDismiss;
        this.recommendHandler = recommendHandler;
        this.brief = paintingTaskBrief;
        this.dialog = dialogFragment;
    }

    public final TaskFinishedWithRecommendListActivity taskActivity;

    public final Activity activity;

    public final Function0<Unit> onDismiss;

    public final RecommendListCallbacks recommendHandler;

    public final PaintingTaskBrief brief;

    /**
     * May be null; onAdLoadFailed dismisses it only when present.
     */
    public final DialogFragment dialog;

    @Override
    public final void onAdLoadFailed(@Nullable String errMsg) {
        taskActivity.showLoading(false);
        DialogFragment dialogFragment = dialog;
        if (dialogFragment != null) {
            // State loss is allowed so the dismissal works even if the activity has already saved
            // its state.
            dialogFragment.dismissAllowingStateLoss();
        }
        ((Function0) taskActivity.unlockFailAction).invoke();
    }

    @Override
    public final void onAdLoaded(@Nullable Object ad) {
        taskActivity.rewardAdHelper.show(activity, new UnlockAdListener(taskActivity, onDismiss, recommendHandler, brief));
        // Logged after the show request, so the event records the attempt rather than a confirmed
        // display.
        EventLogger.logAdShow("unlock");
    }
}
