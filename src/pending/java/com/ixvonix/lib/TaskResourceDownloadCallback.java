/*
 * Finishes a painting task after its resources download, moving it through database and unpacking
 * stages and reporting the outcome to an emitter. It resolves the task brief and records the
 * resource as Downloaded. Unless the archive has no files, it unpacks the content and records the
 * resource as Ready. It then prepares the task and emits the painting task, with progress set from
 * 91 up to 95 along the way. The database, unpacking and preparation-status failures each emit an
 * error while the emitter is live, report a RuntimeException, and send a ResourceError event whose
 * errorType names the stage.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import org.jetbrains.annotations.NotNull;

public final class TaskResourceDownloadCallback implements ResultHandler<PaintingTask> {
    public final PaintingTaskFragment resourceTask;
    public TaskResourceDownloadCallback(PaintingTaskFragment fragment) {
        this.resourceTask = fragment;
    }

    @Override
    public final void handleResourceResult(@NotNull ThemeSource2.Emitter callback) {
        long startTime = System.currentTimeMillis();
        // A brief cached on the fragment is preferred; otherwise it is looked up by taskId. A null
        // result ends the method before any progress or database work.
        PaintingTaskBrief task = resourceTask.taskBrief != null ? resourceTask.taskBrief : TaskRunner.getPaintingTaskBrief(resourceTask.taskId);
        if (task == null) {
            // A disposed emitter gets nothing, and in that case nothing is reported and no event
            // is sent.
            if (!callback.isDisposed()) {
                callback.onError(new Throwable("Invalid data"));
                ErrorReporter.report(new RuntimeException("handleTaskResourceDownloadResult invalid data: task is null"));
            }
            return;
        }
        
        resourceTask.setProgress(91);
        
        // Insert to DB as Downloaded first
        long insertResult = TaskRunner.insertResource(task, ResourceStatus.Downloaded);
        LogUtils.logElapsed(startTime, StringHelper.builder("Save downloaded takes "), " ms", "PaintingTaskResource");

        // A negative insert result counts as failure. The in-memory status stays unchanged and no
        // unpacking is tried.
        if (insertResult < 0) {
            if (!callback.isDisposed()) {
                EmitterHelper.emitError("Fail to save database", callback);
            }
            ErrorReporter.report(new RuntimeException(StringHelper.builder("Failed to save downloaded into database ").append(resourceTask.taskId).toString()));
            Bundle bundle = new Bundle();
            bundle.putString("cardName", resourceTask.taskId);
            bundle.putString("errorType", "db");
            Event.Companion.sendEvent(bundle, "ResourceError");
            return;
        }
        
        resourceTask.setProgress(92);
        // The in-memory task mirrors the database status only after the insert succeeds.
        resourceTask.paintingTask.setResourceStatus(ResourceStatus.Downloaded);
        // Nothing to unzip: prepare the task and deliver it right away
        if (resourceTask.resourceInfo.archive.fileCount <= 0) {
            // In this path, an exception from prepareTask goes only to onError, with no report or
            // event, and the status stays Downloaded rather than Ready.
            if (!callback.isDisposed()) {
                resourceTask.sendProgressDelayed(95);
                try {
                    resourceTask.prepareTask();
                    callback.onSuccess(resourceTask.paintingTask);
                } catch (Exception e) {
                    if (!callback.isDisposed()) {
                        callback.onError(e);
                    }
                }
            }
            return;
        }

        startTime = System.currentTimeMillis();
        // When the encrypted flag is set and the encrypted file exists, hasFinishedImage runs only
        // if neither encrypted nor fast unzip is disabled; otherwise that case counts as success
        // without any work. Plain content uses hasFinishedImage under the new-unzip flag and
        // extractContentZip otherwise.
        boolean encryptedPack = AppFlags.encryptedPack;
        boolean unzipResult = true;
        if (encryptedPack && PaintingTask.Companion.isContentCryptFileExist(resourceTask.appContext, task.getId())) {
            if (!FeatureFlags.isEncryptedUnzipDisabled() && !FeatureFlags.isFastUnzipDisabled()) {
                unzipResult = resourceTask.hasFinishedImage();
            }
        } else {
            unzipResult = FeatureFlags.isNewUnzipEnabled() ? resourceTask.hasFinishedImage() : resourceTask.extractContentZip();
        }
        LogUtils.logElapsed(startTime, StringHelper.builder("Unzip task file takes "), " ms", "PaintingTaskResource");
        
        if (!unzipResult) {
            // The same flag-and-existence check picks which file to delete, encrypted or zip. The
            // execute state for the task is dropped as well.
            if (encryptedPack && PaintingTask.Companion.isContentCryptFileExist(resourceTask.appContext, task.getId())) {
                resourceTask.deleteContentCryptFile();
            } else {
                resourceTask.deleteContentZipFile();
            }
            TaskRunner.deleteExecuteState(resourceTask.taskId);
            
            if (!callback.isDisposed()) {
                EmitterHelper.emitError("Fail to unzip", callback);
            }
            ErrorReporter.report(new RuntimeException(StringHelper.builder("Failed to unzip ").append(resourceTask.taskId).toString()));
            Bundle bundle = new Bundle();
            bundle.putString("cardName", resourceTask.taskId);
            bundle.putString("errorType", "unzip");
            Event.Companion.sendEvent(bundle, "ResourceError");
            return;
        }
        
        // Unzip succeeded. Re-insert as Ready state.
        resourceTask.setProgress(93);
        startTime = System.currentTimeMillis();
        // The same task is inserted a second time with Ready status, and a negative result is
        // reported as saveReady.
        insertResult = TaskRunner.insertResource(task, ResourceStatus.Ready);
        LogUtils.logElapsed(startTime, StringHelper.builder("Save ready takes "), " ms", "PaintingTaskResource");

        if (insertResult < 0) {
            if (!callback.isDisposed()) {
                EmitterHelper.emitError("Fail to save database", callback);
            }
            ErrorReporter.report(new RuntimeException(StringHelper.builder("Failed to save ready into database ").append(resourceTask.taskId).toString()));
            Bundle bundle = new Bundle();
            bundle.putString("cardName", resourceTask.taskId);
            bundle.putString("errorType", "saveReady");
            Event.Companion.sendEvent(bundle, "ResourceError");
            return;
        }
        resourceTask.paintingTask.setResourceStatus(ResourceStatus.Ready);
        
        startTime = System.currentTimeMillis();
        // An exception here goes to onError without returning, so the elapsed time is still logged
        // and the status check below still runs.
        try {
            resourceTask.prepareTask();
        } catch (Exception e) {
            if (!callback.isDisposed()) {
                callback.onError(e);
            }
        }
        LogUtils.logElapsed(startTime, StringHelper.builder("Prepare task takes "), " ms", "PaintingTaskResource");
        
        // Preparation failure is detected through the section info status, not through an
        // exception.
        if (resourceTask.paintingTask.getSectionInfoStatus() == PaintingTask.Status.ERROR) {
            if (!callback.isDisposed()) {
                EmitterHelper.emitError("Fail to prepare painting task", callback);
            }
            ErrorReporter.report(new RuntimeException(StringHelper.builder("Failed to prepare painting task ").append(resourceTask.taskId).toString()));
            Bundle bundle = new Bundle();
            bundle.putString("cardName", resourceTask.taskId);
            bundle.putString("errorType", "prepare");
            Event.Companion.sendEvent(bundle, "ResourceError");
        } else {
            if (!callback.isDisposed()) {
                // Progress 95 is sent delayed before success, matching the no-file path.
                resourceTask.sendProgressDelayed(95);
                callback.onSuccess(resourceTask.paintingTask);
            }
        }
    }
}
