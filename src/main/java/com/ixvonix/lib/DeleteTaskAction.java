/*
 * Deletes a painting task's stored state when subscribed and reports through a Single whether
 * anything was removed. Executed-state rows go first. Resource rows are then either deleted or,
 * when deleteDataTasks is false, kept and reset to ResourceStatus.None. Next the task-info row is
 * removed inside a database transaction, and a repository passed to the constructor is asked to
 * prepare its task again. The emitted Boolean counts only the execute-state and resource
 * deletions, not the task-info delete.
 */
package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.model.ResourceStatus;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteTaskAction implements io.reactivex.SingleOnSubscribe<Boolean> {
    public final PaintingTaskRepository resource;
    public final String taskId;
    public final boolean deleteDataTasks;

    /**
     * The task id is read from the repository, and the repository is kept so subscribe can refresh
     * it afterwards.
     */
    public DeleteTaskAction(PaintingTaskRepository paintingTaskRepository0, boolean z) {
        this.resource = paintingTaskRepository0;
        this.taskId = paintingTaskRepository0.getTaskId();
        this.deleteDataTasks = z;
    }

    /** Deletes the task with this id when no repository of it is loaded. */
    public DeleteTaskAction(@NotNull String taskId, boolean z) {
        this.resource = null;
        this.taskId = taskId;
        this.deleteDataTasks = z;
    }

    @Override
    public void subscribe(@NotNull io.reactivex.SingleEmitter<Boolean> observableEmitter0) {
        long start = System.currentTimeMillis();
        // The returned row count feeds the success flag emitted at the end.
        int deletedTasks = PaintingTaskHelper.deleteExecuteState(this.taskId);
        int deletedResources = 0;
        if(deleteDataTasks) {
            deletedResources = PaintingTaskHelper.deleteResourceState(this.taskId);
        } else {
            // In this branch deletedResources stays 0, so the result depends only on the
            // execute-state count.
            PaintingTaskHelper.updateResourceStatus(this.taskId, ResourceStatus.None);
        }

        LogUtils.logElapsed(start, StringBuilderUtils.create("Delete executed data tasks "), " ms", "PaintingTaskResource");
        String id = this.taskId;
        Intrinsics.checkNotNullParameter(id, "id");
        TaskInfoDao dao = PaintingDaoProvider.Companion.getDatabase().taskInfoDao();
        dao.db.assertNotSuspendingTransaction();
        // The statement is shared by the dao. Releasing it in finally returns it even when the
        // update throws, and endTransaction runs first so the transaction is always closed.
        SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
        statement.bindString(1, id);
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            dao.deleteByIdStatement.release(statement);
        }
        // A task without a loaded repository has nothing to refresh; a loaded one re-reads its (now
        // deleted) state, so it shows as not started.
        if (this.resource != null) {
            this.resource.prepareTask();
        }
        // For example, 0 execute-state rows and 0 resource rows give false, even if a task-info
        // row was deleted.
        observableEmitter0.onSuccess(deletedTasks > 0 || deletedResources > 0);
    }
}
