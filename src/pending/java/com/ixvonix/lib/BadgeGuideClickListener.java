/*
 * Handles a click on a badge guide entry on the task-finished screen. It opens the badge detail
 * dialog for one BadgeInfo and records analytics events, and index and count decide whether an
 * extra finished-page event is logged.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeGuideClickListener implements View.OnClickListener {
    public final TaskFinishedWithRecommendListActivity activity;
    public final BadgeInfo badgeInfo;
    public final int count;
    public final int index;

    public BadgeGuideClickListener(BadgeInfo badgeInfo, TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, int i, int i2) {
        this.badgeInfo = badgeInfo;
        this.activity = taskFinishedWithRecommendListActivity;
        this.index = i;
        this.count = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BadgeInfo badgeInfo = this.badgeInfo;
        FragmentActivity activity = this.activity;
        int index = this.index;
        int count = this.count;
        Intrinsics.checkNotNullParameter(badgeInfo, "$badgeInfo");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String tag = BadgeDetailFragment.TAG;
        // The false flag goes straight to BadgeDetailFragment's factory, and the dialog is shown
        // through the activity's support FragmentManager under the tag badge_quest_guide.
        BaseDialogFragment fragment = BadgeDetailFragment.Factory.newInstance(badgeInfo, false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        fragment.show(supportFragmentManager, "badge_quest_guide");
        // Every click logs BadgeTask_Entry_onClick with from set to finish_guide.
        Bundle bundle = CommonUtils.bundleOf("from", "finish_guide");
        Unit unit = Unit.INSTANCE;
        EventLogger.logEvent(bundle, "BadgeTask_Entry_onClick");
        // Only the click whose index equals count adds the second event: index 3 with count 3 logs
        // both events, while index 2 with count 3 logs only the first.
        if (index == count) {
            EventLogger.logEvent("BadgeFinishedPage_Button_onClick");
        }
    }
}
