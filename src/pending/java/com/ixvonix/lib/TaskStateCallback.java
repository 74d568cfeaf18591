/*
 * Clears a task's stored execute state, then either deletes its resource state or resets its
 * resource status to None, and reports false to the callback.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.ResourceStatus;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskStateCallback implements ListCallback<Boolean> {
    public final String taskId;
    public final boolean removeTask;

    @Override
    public final void subscribe(@NotNull ResultSource.ResourceCallback callback) {
        PaintingTaskHelper helper = PaintingTaskHelper.instance;
        // This runs before the flag check, so the execute state is deleted even on the path that
        // throws.
        PaintingTaskHelper.deleteExecuteState(taskId);
        // When the flag is set the method throws RuntimeException and the callback gets no result.
        if (NetworkUtils.isFlagSet()) {
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            throw new RuntimeException("Should not be here");
        } else {
            // removeTask chooses between deleting the resource state and keeping it with status
            // None.
            if (removeTask) {
                PaintingTaskHelper.deleteResourceState(taskId);
            } else {
                PaintingTaskHelper.updateResourceStatus(taskId, ResourceStatus.None);
            }

            callback.onResult(Boolean.FALSE);
        }
    }

    public TaskStateCallback(String taskId, boolean removeTask) {
        this.taskId = taskId;
        this.removeTask = removeTask;
    }
}
