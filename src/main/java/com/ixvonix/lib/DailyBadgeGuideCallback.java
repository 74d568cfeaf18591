/*
 * Decides whether the daily badge guide dialog may appear and shows it, as a guide task with
 * priority 1. The shown-once state lives in one preference flag: canShow reads it, the skip-guides
 * path writes it, and the dialog's listener writes it on confirm.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.DailyBadgeGuideDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DailyBadgeGuideCallback implements GuideTask {
    public final PaintingTaskListActivity activity;
    public DailyBadgeGuideCallback(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final void show() {
        int initialCode = DailyBadgeGuideDialog.DEFAULT_VALUE;
        DailyBadgeGuideListener dailyBadgeGuideListener = new DailyBadgeGuideListener(this.activity);
        DailyBadgeGuideDialog dailyBadgeGuideDialog = new DailyBadgeGuideDialog();
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through its
        // own controls and listener.
        dailyBadgeGuideDialog.setCancelable(false);
        dailyBadgeGuideDialog.listener = dailyBadgeGuideListener;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        dailyBadgeGuideDialog.show(supportFragmentManager, "daily_badge_guide");
    }

    @Override
    public final boolean canShow(boolean mNeedCheckOnly) {
        if (PreferenceUtils.getBoolean(this.activity, "prefAlreadyShowHalloweenDailyGuide", false)) {
            return false;
        }
        if (PaintingApplication.skipGuides) {
            // With guides skipped, the flag is stored as shown, so later calls stop at the first
            // check even if skipGuides changes.
            PreferenceUtils.putBoolean(this.activity, "prefAlreadyShowHalloweenDailyGuide", true);
            return false;
        }
        return !PreferenceUtils.getBoolean(this.activity, "prefAlreadyShowHalloweenDailyGuide", false);
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
