/*
 * Ties a LifecycleController's dispatch queue and parent job to its owner's lifecycle. On each
 * event it cancels and finishes once the owner is destroyed, pauses the queue below the minimum
 * state, and otherwise resumes it.
 */
package com.ixvonix.lib;

import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleJobObserver implements LifecycleEventObserver {

    public final LifecycleController controller;

    public final ParentJob parentJob;

    public LifecycleJobObserver(LifecycleController controller, ParentJob parentJob) {
        this.controller = controller;
        this.parentJob = parentJob;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleController controller = this.controller;
        ParentJob parentJob = this.parentJob;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(parentJob, "$parentJob");
        // Destruction is checked first, and the job is cancelled before the controller finishes.
        if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            parentJob.cancel(null);
            controller.finish();
        } else if (source.getLifecycle().getCurrentState().compareTo(controller.minState) < 0) {
            controller.dispatchQueue.paused = true;
        } else {
            DispatchQueue queue = controller.dispatchQueue;
            // Only a paused queue is resumed and drained; resuming one that has already finished
            // throws IllegalStateException.
            if (queue.paused) {
                if (queue.finished ^ true) {
                    queue.paused = false;
                    queue.drainQueue();
                } else {
                    throw new IllegalStateException("Cannot resume a finished dispatcher".toString());
                }
            }
        }
    }
}
