/*
 * Reacts to the completion of an asynchronous job for a finished painting task. On success, it
 * hands the renderer to the activity and starts the section animation, but only while the activity
 * is alive; otherwise it releases the renderer. Errors are only logged.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapGenerationObserver implements CompletableObserver {
    public final TaskFinishedWithRecommendListActivity activity;
    public final ContourFrameRenderer generatorCallback;
    public final PaintingTask paintingTask;

    public BitmapGenerationObserver(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, ContourFrameRenderer contourFrameRenderer, PaintingTask paintingTask) {
        this.activity = taskFinishedWithRecommendListActivity;
        this.generatorCallback = contourFrameRenderer;
        this.paintingTask = paintingTask;
    }

    @Override
    public final void onComplete() {
        // When the activity is gone, the renderer is never passed on, so it is released here.
        if (!ActivityUtils.isActivityAlive(this.activity)) {
            this.generatorCallback.release();
            return;
        }
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        // The renderer is stored on the activity before the animation starts for the given task.
        taskFinishedWithRecommendListActivity.sectionRenderer = this.generatorCallback;
        taskFinishedWithRecommendListActivity.startSectionAnimation(this.paintingTask);
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
        // On error the renderer is neither released nor handed over, and no animation starts.
        AppLog.log("TaskFinishedWithRecommendListActivity", "animationGenerator?.createBitmap error: " + th);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable job) {
        // The Disposable is not kept, so this observer cannot cancel the job.
        Intrinsics.checkNotNullParameter(job, "d");
    }
}
