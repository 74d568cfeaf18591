package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.RankingItem;
import com.norsalix.art.model.RankingList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of the ranking list (the titles of the ranking page). Loading shows the loading view;
 * a successful list fills the title adapter and, when nothing is selected yet, selects the first
 * ranking, which loads its tasks.
 */
public final class ViewModelObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ViewModelObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        RankingFragment rankingFragment = (RankingFragment) this.target;
        Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
        Resource resource = (Resource) obj;
        // A null emission is ignored and leaves the loading view as it was.
        if (resource == null) {
            return;
        }
        // Loading returns early. Any other status hides the loading view, errors included.
        if (resource.status == ResourceStatus2.LOADING) {
            rankingFragment.setLoadingVisible(true);
            return;
        }
        rankingFragment.setLoadingVisible(false);
        RankingList rankingList = (RankingList) resource.data;
        // Errors and missing data keep the previously shown titles.
        if (resource.status != ResourceStatus2.SUCCESS || rankingList == null) {
            return;
        }
        List<RankingItem> items = rankingList.getRankingList();
        RankingAdapter adapter = rankingFragment.rankingTitleAdapter;
        if (adapter == null) {
            // The adapter must be set before the first non-loading emission, or
            // UninitializedPropertyAccessException is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
            throw null;
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Selects the first ranking only while nothing is selected, so later emissions keep the
        // user's choice. An empty list selects nothing.
        if (adapter.selectedPosition == null && !items.isEmpty() && adapter.listener != null) {
            adapter.listener.onItemClick(items.get(0), false);
        }
    }
}
