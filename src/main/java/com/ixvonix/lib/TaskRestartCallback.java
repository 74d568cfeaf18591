/*
 * Single source that resets a painting task for restart: it deletes the task's files, records a
 * fresh Processing execution state for the task, and emits whether that record was stored.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ResourceStatus;

import org.jetbrains.annotations.NotNull;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class TaskRestartCallback implements SingleOnSubscribe<Boolean> {
    public final PaintingTaskRepository resource;

    public TaskRestartCallback(PaintingTaskRepository resource) {
        this.resource = resource;
    }

    @Override
    public final void subscribe(@NotNull SingleEmitter<Boolean> callback) {
        // The start time is kept only for the elapsed-time debug log below.
        long currentTimeMillis = System.currentTimeMillis();
        // Resource status is reset to None only when file deletion reports success; otherwise the
        // status is left as it was.
        if (this.resource.deleteTaskFiles()) {
            PaintingTaskHelper taskHelper = PaintingTaskHelper.INSTANCE;
            PaintingTaskHelper.updateResourceStatus(this.resource.getTaskId(), ResourceStatus.None);
        }
        PaintingTaskHelper taskHelper = PaintingTaskHelper.INSTANCE;
        PaintingTaskRepository repository = this.resource;
        // The new state carries an empty string, the task's section count, -1 and the task's
        // lock-colour setting.
        long inserted = PaintingTaskHelper.insertExecuteState(repository.getTaskId(), "", ExecuteStatus.Processing, repository.paintingTask.getSectionCount(), -1, this.resource.paintingTask.getNeedLockColor());
        AppLog.debug("PaintingTaskResource", "Restart executed data tasks " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        // Emits true for any non-negative insert result and false for a negative one, so the
        // subscriber learns whether the restart was recorded.
        callback.onSuccess(inserted >= 0L);
    }
}
