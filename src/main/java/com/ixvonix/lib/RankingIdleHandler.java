package com.ixvonix.lib;

import android.os.MessageQueue;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.RankingItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Idle work of the ranking page. Kind 0 attaches the app bar listener that shows the scroll-to-top
 * button and the collapse bar; kind 1 selects the first ranking when none is selected yet. Each
 * runs once.
 */
public final class RankingIdleHandler implements MessageQueue.IdleHandler {
    public final RankingFragment fragment;
    public final int kind;

    public RankingIdleHandler(RankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean queueIdle() {
        RankingFragment rankingFragment = this.fragment;
        // Returning false removes this handler from the queue after one run, so each kind runs
        // once per posting.
        Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
        if (this.kind == 0) {
            // A null app bar means no listener is added, and there is no retry because the handler
            // is already gone.
            AppBarLayout appBar = rankingFragment.appBar;
            if (appBar != null) {
                appBar.addOnOffsetChangedListener(new RankingAppBarListener(rankingFragment));
            }
            return false;
        }
        RankingAdapter adapter = rankingFragment.rankingTitleAdapter;
        // Nothing to select until the ranking list has arrived; the list observer selects then.
        if (adapter != null && adapter.selectedPosition == null && !adapter.items.isEmpty() && adapter.listener != null) {
            // Selects the first item, the same way a click on it would.
            adapter.listener.onItemClick(adapter.items.get(0), false);
        }
        return false;
    }
}
