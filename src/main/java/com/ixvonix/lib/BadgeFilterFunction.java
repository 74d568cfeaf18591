/*
 * Kotlin Function1 lambda that takes a list of badges, keeps the collected ones, sorts them with
 * PriorityComparator and updates the host fragment's views. An empty result hides the loading and
 * list views and shows the no-data view. Otherwise the loading view is hidden, the list is shown
 * through showRecyclerView, and the adapter receives the sorted list. A host view or adapter field
 * that is still null throws UninitializedPropertyAccessException.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment;
import com.norsalix.art.activity.fragment.QuestBadgeAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class BadgeFilterFunction extends Lambda implements Function1 {
    public final BadgeQuestCollectedFragment host;

    public BadgeFilterFunction(BadgeQuestCollectedFragment badgeQuestCollectedFragment) {
        // Arity 1 tells the Kotlin Lambda base class that the function takes one argument.
        super(1);
        this.host = badgeQuestCollectedFragment;
    }

    @Override
    public final Object invoke(Object badgeInfoList) {
        List<BadgeInfo> list = (List) badgeInfoList;
        Intrinsics.checkNotNullExpressionValue(list, "badgeInfoList");
        // Filters into a new list, so the caller's list is left unchanged; collected flags true,
        // false, true keep the first and third badges.
        ArrayList arrayList = new ArrayList();
        for (Object badge : list) {
            if (((BadgeInfo) badge).isCollected()) {
                arrayList.add(badge);
            }
        }
        List sorted = CollectionsKt.sortedWith(arrayList, new PriorityComparator<>());
        if (sorted.size() == 0) {
            View view = this.host.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
                View view2 = this.host.rvList;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    View view3 = this.host.noDataView;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("noDataView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        } else {
            View view4 = this.host.loadingView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
                this.host.showRecyclerView();
                QuestBadgeAdapter questBadgeAdapter = this.host.adapter;
                if (questBadgeAdapter != null) {
                    // Replaces the whole item list, and notifyDataSetChanged redraws every row
                    // because no per-item change events are sent.
                    questBadgeAdapter.items = sorted;
                    questBadgeAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
