/*
 * Handles the daily badge guide dialog's buttons; only confirm acts, so cancelling leaves the
 * preference unset and canShow may offer the guide again.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class DailyBadgeGuideListener implements DailyAdListener {
    public final PaintingTaskListActivity activity;

    public DailyBadgeGuideListener(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onConfirm() {
        // The flag is recorded first, before the tab switch and the registry calls.
        PreferenceUtils.putBoolean(this.activity, "prefAlreadyShowHalloweenDailyGuide", true);
        this.activity.switchTab(TabInfo.TAB_INFO_BADGE_DAILY, null, false);
        ListenerRegistrar.registry.decrementPending();
        ListenerRegistrar.registry.popTo(this.activity.activityRefHolder, false);
    }

    @Override
    public final void onCancel() {
    }
}
