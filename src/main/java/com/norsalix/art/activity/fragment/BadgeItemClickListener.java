/*
 * Opens a badge's detail dialog when the badge list reports a click. It builds a
 * BadgeDetailFragment for the clicked badge and shows it on the activity's support fragment
 * manager. It also wires the dialog's dismissal back to the owning list fragment.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.BadgeInfo;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeItemClickListener implements BadgeQuestAdapter.OnBadgeClickListener {
    public final FragmentActivity activity;
    public final BadgeQuestListFragment fragment;

    public BadgeItemClickListener(FragmentActivity activity, BadgeQuestListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
    @Override
    public final void onBadgeClick(@NotNull BadgeInfo taskData) {
        BadgeDetailFragment detailFragment = com.norsalix.art.activity.fragment.BadgeDetailFragment.Factory.newInstance(taskData, false);
        // The callback goes through QuestDetailCallback, so the list fragment's own
        // dismissListener is read when the dialog closes, not when it opens.
        detailFragment.dismissListener = new QuestDetailCallback(this.fragment);
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentActivity.supportFragmentManager");
        detailFragment.show(fragmentManager, "badge_quest_detail");
    }
}
