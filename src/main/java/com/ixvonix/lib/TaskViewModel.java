/*
 * Exposes one painting task to the UI and starts restart and save work on it through state that
 * PaintingTaskManager shares across callers: a sync lock keyed by task id and a cache of
 * PaintingTaskRepository objects keyed by the same id. The task LiveData is fetched from the store
 * only when first read. restartTask and saveTask take the same steps in order: check the lock,
 * find the cached repository, take the lock, stop any running animation, save the current
 * resource, publish a loading resource, then run the work on the io scheduler and hand the result
 * to an observer on the main thread. trackWorkType starts cloud uploads chosen by feature flags.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTask;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskViewModel extends AndroidViewModel {

    @NotNull
    public final Application application;

    @NotNull
    public final String taskId;

    /**
     * Holds a kotlin.Lazy that yields the MutableLiveData from PaintingTaskSupplier; it is
     * evaluated on the first getTaskLiveData call and reused after that.
     */
    @NotNull
    public final Lazy taskLiveData;

    /**
     * Reads application and taskId from the enclosing view model when invoke runs, so the
     * constructor must assign both fields before the lazy is first read.
     */
    public final class PaintingTaskSupplier extends Lambda implements Function0 {
        public PaintingTaskSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            PaintingTaskManager.PaintingTaskStore paintingTaskManager = PaintingTaskManager.STORE;
            TaskViewModel taskViewModel = TaskViewModel.this;
            return PaintingTaskManager.PaintingTaskStore.getPaintingTask(paintingTaskManager, taskViewModel.application, taskViewModel.taskId);
        }
    }

    /**
     * Asks the store for the task's progress, passing the fixed argument 12 along with the
     * application and task id.
     */
    public final class TaskPrefetcher extends Lambda implements Function0 {
        public TaskPrefetcher() {
            super(0);
        }

        @Override
        public final Object invoke() {
            PaintingTaskManager.PaintingTaskStore paintingTaskManager = PaintingTaskManager.STORE;
            TaskViewModel taskViewModel = TaskViewModel.this;
            return PaintingTaskManager.PaintingTaskStore.getPaintingTaskProgress(paintingTaskManager, taskViewModel.application, taskViewModel.taskId, 12);
        }
    }

    public TaskViewModel(@NotNull Application appContext, @NotNull String id) {
        super(appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(id, "id");
        this.application = appContext;
        this.taskId = id;
        this.taskLiveData = LazyKt.lazy(new PaintingTaskSupplier());
        // The returned lazy is not kept.
        LazyKt.lazy(new TaskPrefetcher());
    }

    /**
     * Nothing is scheduled and no callback is made when the lock for taskId is already held or
     * when no repository is cached for it; the restart only goes ahead once both checks pass.
     */
    public static void restartTask(TaskViewModel taskViewModel, String taskId, PaintingTaskManager.RefreshListener refreshListener) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        PaintingTaskManager.PaintingTaskStore paintingTaskManager = PaintingTaskManager.STORE;
        DelegatingCallback delegatingCallback = new DelegatingCallback(taskViewModel, refreshListener);
        paintingTaskManager.getClass();
        String tag = PaintingTaskManager.TAG;
        AppLog.info(tag, "restartTask: " + taskId);
        PaintingTaskManager.PaintingTaskStore.ensureValidTaskId(taskId);
        // A held lock means another restart or save is running for this id, so the method returns
        // here without notifying refreshListener.
        if (PaintingTaskManager.syncLock.isLocked(taskId)) {
            AppLog.warning(tag, "restartTask: cancel, the task is in processing");
            return;
        }
        PaintingTaskRepository paintingTaskRepository = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(taskId);
        if (paintingTaskRepository != null) {
            // The lock is taken before the empty-id check, so the early onSuccess(FALSE) path
            // below also runs with the lock held.
            PaintingTaskManager.syncLock.lock(taskId);
            RestartTask restartTask = new RestartTask(delegatingCallback, taskId, true, paintingTaskRepository, taskId);
            // A repository whose own task id is empty skips the async restart and reports FALSE to
            // the callback straight away.
            if (TextUtils.isEmpty(paintingTaskRepository.getTaskId())) {
                restartTask.onSuccess(Boolean.FALSE);
                return;
            }
            Disposable disposable = paintingTaskRepository.getAnimDisposable();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // The current value is read before loading(null) replaces it, and is passed to the
            // observer together with the result.
            Resource<PaintingTask> previous = paintingTaskRepository.taskLiveData.getValue();
            paintingTaskRepository.taskLiveData.setValue(Resource.ResourceFactory.loading(null));
            // The restart runs through Schedulers.io() and is observed with the main-thread
            // scheduler.
            Single observable = new SingleCreate<>(new TaskRestartCallback(paintingTaskRepository)).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            new SingleObserveOn<>(observable, mainScheduler).subscribe(new SaveTaskResourceObserver(paintingTaskRepository, previous, restartTask));
        }
    }

    /**
     * Unlike restartTask, this reports failure when no repository is cached: the callback receives
     * false and a RuntimeException goes to ErrorReporter.
     */
    public static void saveTask(TaskViewModel taskViewModel, PaintingTask paintingTask, PaintingRenderer taskBitmapRenderer, boolean releaseByComplete, PaintingTaskManager.RefreshListener refreshListener, boolean force) {
        Intrinsics.checkNotNullParameter(paintingTask, "paintingTask");
        PaintingTaskManager.PaintingTaskStore paintingTaskManager = PaintingTaskManager.STORE;
        ChainedResultCallback chainedResultCallback = new ChainedResultCallback(taskViewModel, refreshListener);
        paintingTaskManager.getClass();
        AppLog.info(PaintingTaskManager.TAG, "saveTask: " + paintingTask + ", releaseByComplete: " + releaseByComplete);
        // With force true the lock check is skipped and lock(id) is called even if another
        // operation holds it; with force false and a held lock the call does nothing.
        if (force || !PaintingTaskManager.syncLock.isLocked(paintingTask.getId())) {
            PaintingTaskRepository paintingTaskRepository = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(paintingTask.getId());
            if (paintingTaskRepository == null) {
                chainedResultCallback.onStateChanged(false);
                ErrorReporter.report(new RuntimeException("Fail to save task, cacheTaskResource is " + PaintingTaskManager.paintingTaskCache.get(paintingTask.getId())));
                return;
            }
            PaintingTaskManager.syncLock.lock(paintingTask.getId());
            SaveTaskCallback saveTaskCallback = new SaveTaskCallback(paintingTask, releaseByComplete, paintingTaskRepository, taskBitmapRenderer, chainedResultCallback);
            if (TextUtils.isEmpty(paintingTaskRepository.getTaskId())) {
                saveTaskCallback.onSuccess(Boolean.FALSE);
                return;
            }
            Disposable disposable = paintingTaskRepository.getAnimDisposable();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            Resource<PaintingTask> previous = paintingTaskRepository.taskLiveData.getValue();
            paintingTaskRepository.taskLiveData.setValue(Resource.ResourceFactory.loading(null));
            // The renderer is released only when releaseByComplete is true and a renderer was
            // passed: its PDF job is disposed if it is still running, then its cache is recycled
            // before the save starts.
            if (releaseByComplete && taskBitmapRenderer != null) {
                Disposable disposable2 = taskBitmapRenderer.pdfJob;
                if (disposable2 != null && !disposable2.isDisposed()) {
                    disposable2.dispose();
                }
                taskBitmapRenderer.recycleCache();
            }
            // SaveResourceTask does the save on an io thread and gets the renderer, which may be
            // null or already recycled by the step above.
            Single observable = new SingleCreate<>(new SaveResourceTask(paintingTaskRepository, false, taskBitmapRenderer)).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            new SingleObserveOn<>(observable, mainScheduler).subscribe(new SaveTaskResourceObserver(paintingTaskRepository, previous, saveTaskCallback));
        }
    }

    /**
     * The first call runs PaintingTaskSupplier, and every call returns that same instance, cast
     * from the Lazy's Object value.
     */
    @NotNull
    public final MutableLiveData<Resource<PaintingTask>> getTaskLiveData() {
        return (MutableLiveData) this.taskLiveData.getValue();
    }

    /**
     * The my-work flag takes priority over the resource flag, and only one branch runs. The
     * resource branch uploads two types, "type_resource" and then "type_execute". With neither
     * flag set, nothing is uploaded.
     */
    public final void trackWorkType() {
        if (FeatureFlags.isMyWorkSyncEnabled()) {
            CloudSyncManager.INSTANCE.getClass();
            CloudSyncManager.uploadDataOrPromptLogin(this.application, "type_my_work");
        } else if (FeatureFlags.isResourceSyncEnabled()) {
            CloudSyncManager.INSTANCE.getClass();
            CloudSyncManager.uploadDataOrPromptLogin(this.application, "type_resource");
            CloudSyncManager.uploadDataOrPromptLogin(this.application, "type_execute");
        }
    }
}
