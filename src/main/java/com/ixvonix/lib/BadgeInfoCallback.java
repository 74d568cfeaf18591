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
 * Hands the badge list (BadgeInfoViewModel) to the badge quest list: the loading view goes, the
 * badges fill the adapter, and an empty list shows the no-data view instead of the list.
 */
public final class BadgeInfoCallback extends Lambda implements Function1 {
    public final BadgeQuestListFragment fragment;

    public BadgeInfoCallback(BadgeQuestListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        List<BadgeInfo> badges = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List) value) {
                if (item instanceof BadgeInfo) {
                    badges.add((BadgeInfo) item);
                }
            }
        }
        if (this.fragment.loadingView != null) {
            this.fragment.loadingView.setVisibility(View.GONE);
        }
        BadgeQuestAdapter adapter = this.fragment.badgeAdapter;
        if (adapter != null) {
            adapter.items = badges;
            adapter.notifyDataSetChanged();
        }
        if (badges.isEmpty() && this.fragment.rvList != null && this.fragment.noDataView != null) {
            this.fragment.rvList.setVisibility(View.GONE);
            this.fragment.noDataView.setVisibility(View.VISIBLE);
        } else if (!badges.isEmpty()) {
            this.fragment.showList();
        }
        return Unit.INSTANCE;
    }
}
