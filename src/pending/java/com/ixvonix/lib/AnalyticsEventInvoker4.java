/*
 * Small event object whose behaviour depends on the interface it is called through. As a result
 * callback it treats payload as a task brief and writes it into the painting task helper at
 * windowIndex. As a listener-set event it either only null-checks the listener (kind 0) or
 * forwards payload and windowIndex to the analytics collector.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import kotlin.jvm.internal.Intrinsics;

// Implements listener interfaces; kind selects the event behaviour.
public final class AnalyticsEventInvoker4 implements MediaEventListeners.EventListener2, ResultCallback, ListenerSet.Event {
    // Fields
    public final int kind;
    public final Object payload;
    public final int windowIndex;

    // Constructor
    public AnalyticsEventInvoker4(Object payload, int windowIndex, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.windowIndex = windowIndex;
    }

    /**
     * Payload must be a PaintingTaskBrief, or the cast fails. The task is updated before
     * taskItem.complete(), so whatever waits on completion sees the updated data.
     */
    @Override
    public void onResult(TaskHolder.TaskItem taskItem) {
        // Implementation for ResultCallback
        PaintingTaskBrief item = (PaintingTaskBrief) payload;
        int windowIndex = this.windowIndex;
        int viewType = PaintingTaskListAdapter.PaintingTaskViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(item, "$item");
        PaintingTaskHelper helper = PaintingTaskHelper.instance;
        PaintingTaskHelper.updateTask(windowIndex, item);
        taskItem.complete();
    }

    @Override
    public void invoke(Object obj) {
        // Any kind other than 0 takes the default branch. For that branch, payload must be an
        // AnalyticsListener.EventTime and obj an AnalyticsListener.
        switch (kind) {
            case 0:
                // Implementation for the first case
                ((ListenerTarget) obj).getClass();
                break;
            default:
                // Implementation for the second case
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) payload, windowIndex, (AnalyticsListener) obj);
        }
    }
}
