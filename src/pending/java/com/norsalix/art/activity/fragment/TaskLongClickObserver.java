/*
 * When the observed lifecycle reaches ON_DESTROY, tells the task click listener to close any
 * long-press preview, passing no task and no view.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class TaskLongClickObserver implements LifecycleObserver {
    public final RankingFragment$taskClickListener$1 taskClickListener;

    public TaskLongClickObserver(RankingFragment$taskClickListener$1 rankingFragment$taskClickListener$1) {
        this.taskClickListener = rankingFragment$taskClickListener$1;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.taskClickListener.showLongClickPreview(false, null, null);
    }
}
