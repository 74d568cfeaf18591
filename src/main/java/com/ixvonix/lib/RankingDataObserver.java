package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.RankingFragmentTaskClickListenerClosure;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the ranking page's unlocked tasks current: stores the list and redraws the task rows, so
 * a task unlocked anywhere shows unlocked here; a picture bought on this page opens then.
 */
public final class RankingDataObserver implements Observer<List<UnlockTaskInfo>> {
    public final int kind;
    public final RankingFragment fragment;
    public final FragmentActivity activity;

    public RankingDataObserver(int kind, RankingFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<UnlockTaskInfo> infos) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A null emission is stored as an empty list, so the fragment never holds null.
        this.fragment.unlockTaskInfos = infos != null ? infos : new ArrayList<>();
        RankingListAdapter adapter = this.fragment.rankingContentAdapter;
        // Before the adapter exists, only the list is stored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A picture parked in pendingTask once its unlock was stored opens with the new list, and
        // is cleared so it opens once.
        PaintingTaskBrief pending = this.fragment.pendingTask;
        if (pending != null) {
            // This is cleared before openTask runs, so an emission raised while the task opens
            // finds nothing pending.
            this.fragment.pendingTask = null;
            RankingFragmentTaskClickListenerClosure.openTask(this.fragment.taskClickListener, pending);
        }
    }
}
