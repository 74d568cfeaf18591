/*
 * Reacts to ad-break events for the PaintingTaskActivity it holds by calling back into that
 * activity's ads, reward-break dialog, hint animation and gift view. On a watch request it takes
 * the first ready ad, checking isFullAdLoaded before resumeAd. Either ready branch dismisses the
 * dialog, shows the ad with a hint reward and logs an AdsBreak_AdShow event whose type names the
 * ad kind. When neither is ready it calls loadExitAd and resumeAd.load, shows the dialog's loading
 * view and schedules a follow-up task on the gift view.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskAdListener implements AdBreakCallback {
    public final PaintingTaskActivity activity;

    public PaintingTaskAdListener(PaintingTaskActivity paintingTaskActivity) {
        this.activity = paintingTaskActivity;
    }

    /**
     * A skipped ad triggers nothing here.
     */
    @Override
    public final void onAdSkip() {

    }

    @Override
    public final void playFinish() {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        String str = PaintingTaskActivity.pendingTaskId;
        // Once an ad finishes playing, the activity runs its hint animation with the flag true.
        paintingTaskActivity.showDoubleHintsAnimation(true);
    }

    @Override
    public final void onWatchAd() {
        String str = PaintingTaskActivity.pendingTaskId;
        // Branch order sets priority: the ad behind isFullAdLoaded wins over resumeAd even when
        // both are loaded.
        if (this.activity.isFullAdLoaded()) {
            com.norsalix.art.activity.fragment.BaseDialogFragment baseDialogFragment = this.activity.rewardBreakDialog;
            if (baseDialogFragment != null) {
                // A missing dialog is tolerated; only an existing one is dismissed, allowing state
                // loss.
                baseDialogFragment.dismissAllowingStateLoss();
            }
            PaintingTaskActivity paintingTaskActivity = this.activity;
            // Throws NullPointerException if the HintManager instance is null, before the static
            // refill amount is read.
            Objects.requireNonNull(HintManager.instance);
            int hintRefillAmount = HintManager.hintRefillAmount;
            // The reward is the multiplier times the refill amount, e.g. multiplier 2 with
            // hintRefillAmount 5 gives 10; the trailing false, false, 6 differ from the other
            // branch's false, true, 2.
            PaintingTaskActivity.showInterstitial(paintingTaskActivity, this.activity.getRewardMultiplier() * hintRefillAmount, false, false, 6);
            Bundle startEventBundle = Factory.bundleOf("type", "rewarded");
            Unit unit = Unit.INSTANCE;
            EventLogger.logEvent(startEventBundle, "AdsBreak_AdShow");
        } else if (this.activity.resumeAd.isLoaded()) {
            com.norsalix.art.activity.fragment.BaseDialogFragment baseDialogFragment2 = this.activity.rewardBreakDialog;
            if (baseDialogFragment2 != null) {
                baseDialogFragment2.dismissAllowingStateLoss();
            }
            PaintingTaskActivity paintingTaskActivity2 = this.activity;
            Objects.requireNonNull(HintManager.instance);
            int hintRefillAmount2 = HintManager.hintRefillAmount;
            // Same reward formula as the first branch, with the interstitial arguments false,
            // true, 2.
            PaintingTaskActivity.showInterstitial(paintingTaskActivity2, this.activity.getRewardMultiplier() * hintRefillAmount2, false, true, 2);
            Bundle startEventBundle = Factory.bundleOf("type", "interstitial");
            Unit unit = Unit.INSTANCE;
            EventLogger.logEvent(startEventBundle, "AdsBreak_AdShow");
        } else {
            // Neither ad is ready, so both loads are requested before any waiting UI is shown.
            this.activity.loadExitAd();
            PaintingTaskActivity paintingTaskActivity3 = this.activity;
            paintingTaskActivity3.resumeAd.load(paintingTaskActivity3, null);
            com.norsalix.art.activity.fragment.RewardBreakDialog rewardBreakDialog = this.activity.rewardBreakDialog;
            if (rewardBreakDialog != null) {
                View view = rewardBreakDialog.loadingView;
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                } else {
                    // loadingView is a late-initialised property; reading it before assignment
                    // throws here instead of continuing with null.
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            }
            PaintingTaskActivity paintingTaskActivity4 = this.activity;
            View view2 = paintingTaskActivity4.ivGift;
            if (view2 != null) {
                // Posts a PaintingTaskRunnable built from the activity and the constant 3 to run
                // after 5000 ms, i.e. five seconds.
                view2.postDelayed(new PaintingTaskRunnable(paintingTaskActivity4, 3), 5000L);
            } else {
                // Unlike the dialog, a null ivGift is not skipped; reaching this point with it
                // unset always throws.
                Intrinsics.throwUninitializedPropertyAccessException("ivGift");
                throw null;
            }
        }
    }
}
