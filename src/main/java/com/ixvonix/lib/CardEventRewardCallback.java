/*
 * Handles loading of the card-event reward ad. Once it loads, the ad is shown through the
 * activity's timeout tracker; on failure, the loading indicator is hidden and a reward-failure
 * toast is shown.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class CardEventRewardCallback extends AdManager.AdEventListener {
    public final PaintingTaskBrief brief;
    public final CardEventActivity activity;

    public CardEventRewardCallback(CardEventActivity activity, PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onAdLoaded() {
        // The new AdLoadCallback carries the same activity and brief, so a reward unlocks this
        // exact task.
        activity.getTimeoutTracker().show(activity, new AdLoadCallback(activity, brief));
        EventLogger.logEvent("cardevent_pic");
    }

    @Override
    public void onAdFailed(int code, @Nullable String errorMsg) {
        CardEventActivity.dismissLoading(activity);
        ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
    }
}
