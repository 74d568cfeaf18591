/*
 * Watches the collect popup's lifecycle. When the popup is destroyed, it asks the handler to hide
 * the floating task image, which also removes the task list's touch blocker. If the activity has
 * no overlay view, it does nothing.
 */
package com.norsalix.art.activity;

import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class TaskLongClickObserver implements LifecycleObserver {
    public final ModuleEventDetailActivity activity;
    public final TaskClickHandler handler;

    public TaskLongClickObserver(ModuleEventDetailActivity moduleEventDetailActivity, TaskClickHandler handler) {
        this.activity = moduleEventDetailActivity;
        this.handler = handler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ImageView imageView = this.activity.visibleBitmapView;
        if (imageView != null) {
            this.handler.onTaskViewClick(imageView, false);
        }
    }
}
