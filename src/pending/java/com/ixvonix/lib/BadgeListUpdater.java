package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BadgeQuestAdapter;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgeListUpdater extends Lambda implements Function1 {
    public final BadgeQuestListFragment fragment;

    public BadgeListUpdater(BadgeQuestListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a List of BadgeQuestTaskData, else a ClassCastException occurs while
        // iterating.
        List<BadgeQuestTaskData> badgeInfoList = (List<BadgeQuestTaskData>) value;
        ArrayList<BadgeQuestTaskData> list = new ArrayList<>();
        for (BadgeQuestTaskData badge : badgeInfoList) {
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
            fragment.showList();
            BadgeQuestAdapter adapter = fragment.badgeAdapter;
            // The adapter takes this new list itself, not a copy.
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }

        // Badge states update only for incomplete badges, after the views change.
        for (BadgeQuestTaskData badge : list) {
            BadgeViewModel.updateBadgeState(badge.badgeId);
        }

        return Unit.INSTANCE;
    }
}
