package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.RankingFragment;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors the ids of tasks being processed (shared by the activity's screens) into the ranking
 * page, so a task that is opening elsewhere is not opened twice.
 */
public final class SharedStateObserver implements Observer<Set<String>> {
    public final RankingFragment fragment;
    public final int kind;

    public SharedStateObserver(RankingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Set<String> ids) {
        // Throws NullPointerException at once if the observer was built without its fragment.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Clear, then add: the fragment's set becomes a copy of ids, and a null value leaves it
        // empty.
        this.fragment.processingTaskIds.clear();
        if (ids != null) {
            this.fragment.processingTaskIds.addAll(ids);
        }
    }
}
