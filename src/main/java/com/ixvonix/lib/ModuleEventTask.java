package com.ixvonix.lib;

import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.request.RequestManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Reports to the content server the pictures of a module that were shown (CommonApi.postEventReport);
 * runs on a background thread and answers whether the server took the report.
 */
public final class ModuleEventTask implements Callable<Boolean> {
    @NotNull
    public final String moduleId;
    @NotNull
    public final ArrayList resIdList;

    public ModuleEventTask(@NotNull String moduleId, @NotNull ArrayList resIdList) {
        this.moduleId = moduleId;
        this.resIdList = resIdList;
    }

    @Override
    public Boolean call() {
        AppLog.debug(PaintingTaskManager.TAG, "uploadModuleEvent, moduleId: " + moduleId + ", resIdList: " + resIdList);
        // A failed request answers false rather than an error, so the subscriber needs no error path.
        try {
            EventReport report = new EventReport();
            report.setModuleId(moduleId);
            report.setResIdList(resIdList);
            Response<EventReportResult> response = RequestManager.INSTANCE.getCommonApi().postEventReport(report).execute();
            EventReportResult result = response.body();
            return response.isSuccessful() && result != null && result.getErrorCode() == 0;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
