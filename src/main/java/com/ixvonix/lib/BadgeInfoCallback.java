package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BadgeQuestAdapter;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the badge list (BadgeInfoViewModel) to the badge quest list: the quests not yet completed
 * fill the adapter (an empty list shows the no-data view) and each one's badge is loaded again.
 */
public final class BadgeInfoCallback extends Lambda implements Function1 {
    public final BadgeQuestListFragment fragment;

    public BadgeInfoCallback(BadgeQuestListFragment fragment) {
        // Arity 1: invoke takes exactly one argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a List of BadgeInfo, else a ClassCastException occurs while
        // iterating.
        List<BadgeInfo> badgeInfoList = (List<BadgeInfo>) value;
        ArrayList<BadgeInfo> list = new ArrayList<>();
        for (BadgeInfo badge : badgeInfoList) {
            // A quest with no tasks counts as completed, so it is never listed.
            if (!badge.isCompleted()) {
                list.add(badge);
            }
        }

        // An empty input, or one with every badge completed, shows the no-data view.
        if (list.size() == 0) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.rvList.setVisibility(View.GONE);
            fragment.noDataView.setVisibility(View.VISIBLE);
        } else {
            fragment.loadingView.setVisibility(View.GONE);
            // The list is shown before the adapter gets the new items; notifyDataSetChanged then
            // redraws with them.
            fragment.showList();
            BadgeQuestAdapter adapter = fragment.badgeAdapter;
            // The adapter takes this new list itself, not a copy.
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }

        // Badge states update only for incomplete badges, after the views change.
        for (BadgeInfo badge : list) {
            BadgeViewModel.updateBadgeState(badge.id);
        }

        // Kotlin's Unit stands for no result.
        return Unit.INSTANCE;
    }
}
