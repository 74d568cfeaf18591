/*
 * Receives the single result of a painting task load and reports it through the repository's
 * taskLiveData as a Resource. The Disposable from onSubscribe goes to the repository first, since
 * RxJava calls onSubscribe before any result arrives. Every outcome is sent with postValue, which
 * LiveData accepts from any thread.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.ResourceStatus;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskSingleObserver implements SingleObserver {
    public final PaintingTaskRepository repository;

    public PaintingTaskSingleObserver(PaintingTaskRepository paintingTaskRepository) {
        this.repository = paintingTaskRepository;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        this.repository.setResourceDisposable(disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        PaintingTask paintingTask = (PaintingTask) obj;
        Intrinsics.checkNotNullParameter(paintingTask, "task");
        AppLog.info("PaintingTaskResource", "onSuccess, resourceStatus: " + paintingTask.getResourceStatus());
        // Success needs both checks to pass. For example, a task whose resource status is Ready
        // but whose section info is not READY is posted as loading with the task attached.
        if (paintingTask.getResourceStatus() == ResourceStatus.Ready && paintingTask.getSectionInfoStatus() == PaintingTask.Status.READY) {
            this.repository.taskLiveData.postValue(Resource.ResourceFactory.success(paintingTask));
        } else {
            this.repository.taskLiveData.postValue(Resource.ResourceFactory.loading(paintingTask));
        }
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        AppLog.error("PaintingTaskResource", "onError", th);
        // The error Resource carries null data and the throwable's message, which may itself be
        // null.
        this.repository.taskLiveData.postValue(Resource.ResourceFactory.error(null, th.getMessage()));
    }
}
