/*
 * Observes a one-shot save whose value is a Boolean. It mirrors the outcome into the repository's
 * task LiveData, then forwards it to an optional callback. When the subscription starts, the
 * repository is given the Disposable. On success or error, a Resource supplied at construction is
 * published unchanged. When none was supplied, a success Resource or an error Resource is built
 * from the repository's current painting task, and the error one carries the exception's message.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SaveTaskResourceObserver implements SingleObserver {
    public final ResultCallbackBoolean<Boolean> callback;
    public final PaintingTaskRepository repository;
    public final Resource<PaintingTask> taskResource;

    public SaveTaskResourceObserver(PaintingTaskRepository paintingTaskRepository, Resource resource, ResultCallbackBoolean<Boolean> saveResultCallback) {
        this.repository = paintingTaskRepository;
        this.taskResource = resource;
        this.callback = saveResultCallback;
    }

    @Override // com.ixvonix.lib.TaskSaveListener
    public final void onError(@NotNull Throwable th) {
        AppLog.error("PaintingTaskResource", "saveTaskTaskResourceStatusSync, onError", th);
        MutableLiveData<Resource<PaintingTask>> mutableLiveData = this.repository.taskLiveData;
        Resource resource = this.taskResource;
        // A supplied resource is published even on error. So the LiveData shows the built error
        // state only when no resource was given.
        if (resource == null) {
            resource = Resource.ResourceFactory.error(this.repository.paintingTask, th.getMessage());
        }
        // LiveData.setValue must run on the main thread, so this observer has to be notified
        // there.
        mutableLiveData.setValue(resource);
        ResultCallbackBoolean<Boolean> resultCallbackBoolean = this.callback;
        if (resultCallbackBoolean != null) {
            resultCallbackBoolean.onFailure(th);
        }
    }

    @Override // com.ixvonix.lib.TaskSaveListener
    public final void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        this.repository.setResourceDisposable(disposable);
    }

    @Override // com.ixvonix.lib.TaskSaveListener
    public final void onSuccess(Object obj) {
        // The value is unboxed to a primitive boolean before it is handed on.
        boolean booleanValue = (Boolean) obj;
        MutableLiveData<Resource<PaintingTask>> mutableLiveData = this.repository.taskLiveData;
        Resource<PaintingTask> resource = this.taskResource;
        if (resource == null) {
            resource = Resource.ResourceFactory.success(this.repository.paintingTask);
        }
        // The LiveData is updated before the callback runs, so the callback already sees the new
        // value.
        mutableLiveData.setValue(resource);
        ResultCallbackBoolean<Boolean> resultCallbackBoolean = this.callback;
        if (resultCallbackBoolean != null) {
            resultCallbackBoolean.onSuccess(booleanValue);
        }
    }
}
