/*
 * Refresh listener that records the work type on a TaskViewModel, then passes each state change on
 * to an optional inner listener.
 */
package com.ixvonix.lib;

public final class DelegatingCallback implements com.ixvonix.lib.PaintingTaskManager.RefreshListener {
    public final com.ixvonix.lib.PaintingTaskManager.RefreshListener delegate;
    public final TaskViewModel tracker;

    public DelegatingCallback(TaskViewModel taskViewModel, com.ixvonix.lib.PaintingTaskManager.RefreshListener refreshListener) {
        this.tracker = taskViewModel;
        this.delegate = refreshListener;
    }

    @Override // com.ixvonix.lib.PaintingTaskManager.RefreshListener
    public final void onStateChanged(boolean z) {
        // Tracking runs on every call, even when no delegate was given; the delegate may be null,
        // so it is checked before the flag is forwarded unchanged.
        this.tracker.trackWorkType();
        com.ixvonix.lib.PaintingTaskManager.RefreshListener refreshListener = this.delegate;
        if (refreshListener != null) {
            refreshListener.onStateChanged(z);
        }
    }
}
