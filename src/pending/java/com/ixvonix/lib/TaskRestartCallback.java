package com.ixvonix.lib;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ResourceStatus;

import org.jetbrains.annotations.NotNull;

public final class TaskRestartCallback implements ListCallback<Boolean> {
    public final PaintingTaskRepository resource;

    public TaskRestartCallback(PaintingTaskRepository resource) {
        this.resource = resource;
    }

    @Override
    public final void subscribe(@NotNull ThemeSource2.Emitter callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.resource.deleteTaskFiles()) {
            PaintingTaskHelper taskHelper = PaintingTaskHelper.INSTANCE;
            PaintingTaskHelper.updateResourceStatus(this.resource.taskId, ResourceStatus.None);
        }
        PaintingTaskHelper taskHelper = PaintingTaskHelper.INSTANCE;
        PaintingTaskRepository repository = this.resource;
        long inserted = PaintingTaskHelper.insertTaskData(repository.taskId, "", ExecuteStatus.Processing, repository.paintingTask.getSectionCount(), -1, this.resource.paintingTask.getNeedLockColor());
        LogUtils.logElapsed(currentTimeMillis, FileUtils.newStringBuilder("Restart executed data tasks "), " ms", "PaintingTaskResource");
        callback.onSuccess(inserted >= 0L);
    }
}
