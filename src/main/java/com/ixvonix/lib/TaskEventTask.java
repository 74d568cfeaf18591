package com.ixvonix.lib;

import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.request.RequestManager;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Reports to the content server that a picture of a list was opened (CommonApi.postEventReport);
 * runs on a background thread and answers whether the server took the report.
 */
public final class TaskEventTask implements Callable<Boolean> {
    @NotNull
    public final String taskId;
    @NotNull
    public final String taskListKey;
    public final boolean isLegacySource;
    public final int taskIndex;
    public final boolean isResourceLoaded;

    public TaskEventTask(@NotNull String taskId, @NotNull String taskListKey, boolean isLegacySource, int taskIndex, boolean isResourceLoaded) {
        this.taskId = taskId;
        this.taskListKey = taskListKey;
        this.isLegacySource = isLegacySource;
        this.taskIndex = taskIndex;
        this.isResourceLoaded = isResourceLoaded;
    }

    @Override
    public Boolean call() {
        AppLog.debug(PaintingTaskManager.TAG, "uploadTaskEvent, taskId: " + taskId + ", taskListKey: " + taskListKey + ", index: " + taskIndex);
        // A failed request answers false rather than an error, so the subscriber needs no error path.
        try {
            EventReport report = new EventReport();
            report.setTaskId(taskId);
            report.setTaskListKey(taskListKey);
            report.setLegacySource(isLegacySource);
            report.setTaskIndex(taskIndex);
            report.setResourceLoaded(isResourceLoaded);
            Response<EventReportResult> response = RequestManager.INSTANCE.getCommonApi().postEventReport(report).execute();
            EventReportResult result = response.body();
            return response.isSuccessful() && result != null && result.getErrorCode() == 0;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
