/*
 * RxJava Single source that prepares a painting task for offline use and emits the repository's
 * PaintingTask. It resolves the task brief, checks that the task directory holds the config,
 * contourv, finished and thumbs.jpg files, stores the resource as Ready through TaskRunner, then
 * marks the task Ready and calls prepareTask. Progress goes to the repository at 10, 50, 90 and,
 * delayed, 95. Each failing step emits an error only if the emitter is not disposed, then stops.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.io.File;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class PaintingTaskOfflinePreparer implements SingleOnSubscribe<PaintingTask> {

    public final PaintingTaskRepository repository;

    public PaintingTaskOfflinePreparer(PaintingTaskRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(@NotNull SingleEmitter<PaintingTask> emitter) {
        long start = System.currentTimeMillis();
        // The brief held by the repository wins; only when it is null is the brief looked up by
        // task id.
        PaintingTaskBrief brief = repository.getTaskBrief() != null ? repository.getTaskBrief() : TaskRunner.getPaintingTaskBrief(repository.getTaskId());
        if (brief == null) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable("Invalid data"));
                // The report is sent only when the error is actually delivered, inside the
                // isDisposed check.
                ErrorReporter.report(new RuntimeException("handlePrepareOfflineApkTask invalid data: task is null"));
            }
            return;
        }
        repository.setProgress(10);
        // All resource files must be present in the task directory
        boolean succeed = false;
        // An empty or missing directory path leaves succeed false, so it ends in the "miss some
        // files" error.
        String taskDirString = PaintingTaskUtils.getTaskDirectory(repository.getAppContext(), repository.getTaskId());
        if (!TextUtils.isEmpty(taskDirString)) {
            File taskDir = new File(taskDirString);
            if (taskDir.exists() && taskDir.isDirectory()) {
                File configJson = new File(FileUtils.joinPath(taskDir, new StringBuilder(), "/config"));
                File contourv = new File(FileUtils.joinPath(taskDir, new StringBuilder(), "/contourv"));
                File finished = new File(FileUtils.joinPath(taskDir, new StringBuilder(), "/finished"));
                File thumb = new File(FileUtils.joinPath(taskDir, new StringBuilder(), "/thumbs.jpg"));
                if (finished.exists() && thumb.exists() && configJson.exists() && contourv.exists()) {
                    succeed = true;
                }
            }
        }
        if (!succeed) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable("miss some files"));
            }
            return;
        }
        repository.setProgress(50);
        start = System.currentTimeMillis();
        // A negative result means the insert failed; zero or more counts as saved.
        long result = TaskRunner.insertResource(brief, ResourceStatus.Ready);
        AppLog.debug("PaintingTaskResource", "Save ready takes " + (System.currentTimeMillis() - start) + " ms");

        if (result < 0) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable("Fail to save database"));
            }
            return;
        }
        repository.setProgress(90);
        // The status is set to Ready before prepareTask runs.
        repository.paintingTask.setResourceStatus(ResourceStatus.Ready);
        start = System.currentTimeMillis();
        // There is no return in the catch, so after an exception the timing log, the status check
        // and the isDisposed guards below still run.
        try {
            repository.prepareTask();
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
        AppLog.debug("PaintingTaskResource", "Prepare task takes " + (System.currentTimeMillis() - start) + " ms");

        // prepareTask can end with an ERROR section status without throwing, so that case is
        // checked here.
        if (repository.paintingTask.getSectionInfoStatus() == PaintingTask.Status.ERROR) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable("Fail to prepare painting task"));
            }
            return;
        }
        if (!emitter.isDisposed()) {
            // Progress 95 is sent just before success, and only while the emitter is still live.
            repository.sendProgressDelayed(95);
            emitter.onSuccess(repository.paintingTask);
        }
    }
}
