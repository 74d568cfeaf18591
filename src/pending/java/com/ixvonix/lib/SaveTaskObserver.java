/*
 * Relays the single result of saving a painting task into the repository's task status LiveData
 * and then to an optional callback. The subscription is stored on the repository when it starts,
 * replacing any earlier one. A preset result, when given, is published unchanged whether the save
 * succeeds or fails, and the callback then receives the boolean or the error.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class SaveTaskObserver implements SingleObserver {

    public final PaintingTaskRepository owner;

    public final Resource<PaintingTask> result;

    public final CacheResetCallback<Boolean> callback;

    public SaveTaskObserver(final PaintingTaskRepository owner, final Resource result, final SaveStatusCallback callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onError(@NotNull final Throwable t) {
        AppLog.error("PaintingTaskResource", "saveTaskTaskResourceStatusSync, onError", t);
        final MutableLiveData<Resource<PaintingTask>> status = this.owner.taskStatus;
        // setValue must run on the main thread, so the save has to deliver its result there.
        status.setValue(
                (this.result == null) ? ((Resource.ResourceFactory) null).error(this.owner.task, t.getMessage()) : this.result);
        final CacheResetCallback<Boolean> callback = this.callback;
        // The callback is told only after the status is set, so it sees the new value.
        if (callback != null) {
            callback.onError(t);
        }
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable g) {
        kz1.f(g, "d");
        this.owner.disposable = g;
    }

    @Override
    public final void onSuccess(final Object o) {
        final boolean b = (boolean) o;
        final MutableLiveData<Resource<PaintingTask>> status = this.owner.taskStatus;
        status.setValue(
                (this.result == null) ? ((Resource.ResourceFactory) null).success(this.owner.task) : this.result);
        final CacheResetCallback<Boolean> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(b);
        }
    }
}
