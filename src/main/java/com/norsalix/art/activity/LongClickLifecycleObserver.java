/*
 * Undoes the long-press preview highlight when the observed lifecycle reaches ON_DESTROY, by
 * calling the task listener's onPreviewAnimate with open set to false.
 */
package com.norsalix.art.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class LongClickLifecycleObserver implements LifecycleObserver {
    public final TaskClickListener taskClickListener;

    public LongClickLifecycleObserver(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        taskClickListener.onPreviewAnimate(false, null, null);
    }
}
