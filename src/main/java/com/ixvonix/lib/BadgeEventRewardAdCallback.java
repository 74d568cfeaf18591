package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * Handles loading a rewarded ad for a badge event. It hides the loading view and shows a toast on
 * failure, or shows the ad once it loads.
 */
public final class BadgeEventRewardAdCallback extends NativeAdManager.AdCallback
{
    public final BadgeEventActivity activity;
    public final PaintingTaskBrief brief;

    public BadgeEventRewardAdCallback(final BadgeEventActivity activity, final PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onAdFailed(final int n, @Nullable final String s) {
        // The loading view is hidden before the toast so the spinner never stays up after a failed
        // load.
        BadgeEventActivity.hideLoadingView(this.activity);
        // The 0 matches Toast.LENGTH_SHORT.
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
    }

    @Override
    public void onAdLoaded() {
        final BadgeEventActivity activity = this.activity;
        final BadgeEventActivity activity2 = this.activity;
        // A new AdRewardListener is created per loaded ad, so the rewarded flag starts false for
        // every showing.
        activity.renderer.show(activity2, new AdRewardListener(activity2, this.brief));
        // Logged once the show is requested, before the user has watched the ad or earned
        // anything.
        EventLogger.logEvent("badgeevent_pic");
    }
}
