/*
 * Reacts to an ad result for PaintingTaskActivity. A failure only schedules the activity's
 * double-hints timer. An earned reward shows a rewarded ad through AdManager with a
 * RewardAdCallback built from hintType, the activity and propsReward, then logs exactly one
 * analytics event.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.Nullable;

public final class HintRewardHandler extends NativeAdManager.Callback2 {
    public final AdManager adManager;
    public final PaintingTaskActivity activity;
    public final boolean propsReward;
    public final int hintType;

    public HintRewardHandler(AdManager adManager, PaintingTaskActivity activity, boolean propsReward, int hintType) {
        this.adManager = adManager;
        this.activity = activity;
        this.propsReward = propsReward;
        this.hintType = hintType;
    }

    @Override
    public final void onAdFailed(@Nullable String str) {
        PaintingTaskActivity activity2 = this.activity;
        String str2 = PaintingTaskActivity.pendingTaskId;
        activity2.scheduleDoubleHintsTimer();
    }

    @Override
    public final void onRewardEarned(@Nullable Object obj) {
        AdManager adManager2 = this.adManager;
        PaintingTaskActivity activity2 = this.activity;
        boolean propsReward2 = this.propsReward;
        int i = this.hintType;
        adManager2.showRewardedAd(activity2, new RewardAdCallback(i, activity2, propsReward2));
        // A props reward logs its own event and returns, so no hint event follows.
        if (this.propsReward) {
            EventLogger.logEvent("paintingtask_propsreward");
            return;
        }
        int i2 = this.hintType;
        GameConstants.instance.getClass();
        // A hint type equal to twice the refill amount counts as a double hint. With
        // hintRefillAmount 3, hintType 6 logs doublehint and any other type logs hint.
        int i3 = GameConstants.hintRefillAmount * 2;
        boolean z = i2 == i3;
        String str2 = "hint";
        if (z) {
            str2 = "doublehint";
        }
        EventLogger.logEvent(str2);
    }
}
