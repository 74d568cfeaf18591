/*
 * Waits up to 7 seconds for an interstitial at any daily ad location, then shows it to unlock a
 * recommended task. On each tick, once an ad is ready, it tries showUnlockInterstitial. If that
 * succeeds, it records the new-card placement and marks the label as shown. It then hides the
 * loading view and cancels itself, so onFinish does not run. onFinish checks one last time and
 * reports failure if no ad is ready.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

public final class TaskFinishedUnlockTimer extends CountDownTimer {

    public final TaskFinishedWithRecommendListActivity activity;
    public final int position;
    public final PaintingTaskBrief brief;
    public final RecommendListCallbacks recommendHandler;
    public final String label;
    public final String tag;

    public TaskFinishedUnlockTimer(
            TaskFinishedWithRecommendListActivity activity,
            RecommendListCallbacks recommendHandler,
            PaintingTaskBrief brief,
            String tag,
            int position,
            String label,
            long seconds) {
        // The 7000 ms total is fixed. The seconds argument becomes CountDownTimer's tick interval,
        // read in milliseconds, so 1000 gives a check about once a second.
        super(7_000, seconds);
        this.activity = activity;
        this.recommendHandler = recommendHandler;
        this.brief = brief;
        this.tag = tag;
        this.position = position;
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdManager.isAnyAdReady(this.activity, DailyFragment.dailyAdLocations)) {
            if (this.recommendHandler.showUnlockInterstitial(this.position, this.brief, this.tag)) {
                AdConfig2.recordAdShown("ad_new_card");
                this.recommendHandler.markEnterAdShown(this.label, false);
                // Set only when the interstitial was actually shown.
                this.activity.isNewCardAdShown = true;
            }
            // Loading is hidden and the timer stopped once an ad is ready, even if
            // showUnlockInterstitial returned false.
            activity.showLoading(false);
            cancel();
        }
    }

    @Override
    public void onFinish() {

        // Hidden before either outcome, so the loading view never outlives the timer.
        activity.showLoading(false);
        if (AdManager.isAnyAdReady(this.activity, DailyFragment.dailyAdLocations)) {
            if (this.recommendHandler.showUnlockInterstitial(this.position, this.brief, this.tag)) {
                this.recommendHandler.markEnterAdShown(label, false);
                AdConfig2.recordAdShown("ad_new_card");
                this.activity.isNewCardAdShown = true;
            }
        } else {
            // The no-ad case is the only one that tells the user. A ready ad whose show returns
            // false ends silently.
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }
}
