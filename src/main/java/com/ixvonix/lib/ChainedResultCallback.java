/*
 * Runs the resource's trackWorkType on every state change, then passes the same flag to an
 * optional wrapped listener, so tracking happens even when no listener is set.
 */
package com.ixvonix.lib;

public final class ChainedResultCallback implements PaintingTaskManager.RefreshListener {
    public final TaskViewModel resource;
    public final PaintingTaskManager.RefreshListener listener;

    public ChainedResultCallback(TaskViewModel resource, PaintingTaskManager.RefreshListener listener) {
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(boolean value) {
        this.resource.trackWorkType();
        PaintingTaskManager.RefreshListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(value);
        }
    }
}
