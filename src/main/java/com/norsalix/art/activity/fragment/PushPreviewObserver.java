/*
 * Watches a paged task list until the task named by a push shows up, then opens it. Each
 * successful emission is searched by task id. If the task is found, either a non-cancelable
 * PushPreviewDialog is shown or, for one specific list key, the task is opened directly in the
 * container fragment; the observer then removes itself. If the task is missing and the list size
 * differs from the size stored in the shared counter, the counter is updated and the list's data
 * source is reset to page 1 and invalidated. A missing task at an unchanged size is reported
 * instead. An error emission just detaches the observer.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.CounterValue;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.ErrorReporter;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.PaintingTaskListViewModel;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class PushPreviewObserver implements Observer {
    /**
     * Holds the list size recorded at the last reload; an emission at the same size that still
     * lacks the task ends in a report rather than another reload.
     */
    public final CounterValue counter;
    public final String listKey;
    public final String taskId;
    public final EasterViewModel model;
    public final FragmentActivity activity;
    public final PaintingTaskListContainerFragment previewFragment;
    public final LiveData<Resource<PagedList<PaintingTaskBrief>>> statusLiveData;

    public PushPreviewObserver(CounterValue counterValue, String listKey, String taskId, EasterViewModel easterViewModel, FragmentActivity fragmentActivity, PaintingTaskListContainerFragment paintingTaskListContainerFragment, MutableLiveData liveData) {
        this.counter = counterValue;
        this.listKey = listKey;
        this.taskId = taskId;
        this.model = easterViewModel;
        this.activity = fragmentActivity;
        this.previewFragment = paintingTaskListContainerFragment;
        this.statusLiveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        PaintingTaskBrief paintingTaskBrief;
        boolean sizeUnchanged;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(resource, "value");
        PagedList loadedList = (PagedList) resource.data;
        // The log shows the list size, or null when the resource carries no data yet.
        AppLog.debug(PaintingTaskListContainerFragment.TAG, "onChange, status: " + resource.status + ", message: " + resource.message + ", data: " + (loadedList != null ? Integer.valueOf(loadedList.size()) : null));
        if (resource.isSuccess()) {
            PagedList pagedList = (PagedList) resource.data;
            paintingTaskBrief = null;
            if (pagedList != null) {
                // The paged list is copied to a plain list before searching; the first item whose
                // id equals taskId is used.
                for (Object item : CollectionsKt.toList(pagedList)) {
                    PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) item;
                    if (Intrinsics.areEqual(paintingTaskBrief2.getId(), this.taskId)) {
                        paintingTaskBrief = paintingTaskBrief2;
                        break;
                    }
                }
            }
            if (paintingTaskBrief == null) {
                PagedList pagedList2 = (PagedList) resource.data;
                // Null data counts as a changed size, so the reload branch runs. Example: counter
                // 40 and list size 40 give sizeUnchanged, which leads to a report. Counter 20 and
                // size 40 store 40 and reload.
                if (pagedList2 == null || this.counter.value != pagedList2.size()) {
                    sizeUnchanged = false;
                } else {
                    sizeUnchanged = true;
                }
                if (sizeUnchanged) {
                    // Data is known to be non-null here, because sizeUnchanged can only be true
                    // when the list exists.
                    ErrorReporter.report(new RuntimeException("Push preview window, task is null: listKey=" + this.listKey + ", taskId=" + this.taskId + ", size=" + ((PagedList) resource.data).size()));
                } else {
                    CounterValue counterValue = this.counter;
                    PagedList pagedList3 = (PagedList) resource.data;
                    // With null data the counter keeps its previous value.
                    counterValue.value = pagedList3 != null ? pagedList3.size() : counterValue.value;
                    EasterViewModel easterViewModel = this.model;
                    easterViewModel.getClass();
                    PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
                    String taskListKey = easterViewModel.taskListKey;
                    store.getClass();
                    Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
                    // Looks up the source registered under the view model's task list key; when
                    // none is registered, nothing is reloaded.
                    PaintingTaskListViewModel holder = (PaintingTaskListViewModel) PaintingTaskManager.taskListSources.get(taskListKey);
                    // the requested task is not loaded yet: reload the list
                    if (holder != null) {
                        // Setting the page key to 1 before invalidating makes the rebuilt data
                        // source start again from the first page.
                        holder.taskDataSourceFactory.pageState.key = 1;
                        LiveData pagedListLiveData = holder.pagedListLiveData;
                        if (pagedListLiveData != null) {
                            PagedList list = (PagedList) pagedListLiveData.getValue();
                            if (list != null) {
                                DataSource source = list.getDataSource();
                                if (source != null) {
                                    source.invalidate();
                                }
                            }
                        }
                    }
                }
            } else {
                // For the single list key compared here, the task opens straight away, and only
                // while the container fragment is still added. Every other key gets the preview
                // dialog.
                if (!Intrinsics.areEqual(this.listKey, "ra3KHGX2fm")) {
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    PushPreviewDialog pushPreviewDialog = new PushPreviewDialog();
                    // Back presses and outside taps do not dismiss the preview.
                    pushPreviewDialog.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_task_id", paintingTaskBrief.getId());
                    // The arguments carry the task id and its preview string. Image clicks go to a
                    // PushImageClickListener bound to the container fragment and the task id.
                    bundle.putString("extra_task_preview", paintingTaskBrief.getPreview(false, true));
                    pushPreviewDialog.setArguments(bundle);
                    pushPreviewDialog.listener = new PushImageClickListener(this.previewFragment, this.taskId);
                    pushPreviewDialog.show(supportFragmentManager, "push_preview");
                } else if (this.previewFragment.isAdded()) {
                    PaintingTaskListContainerFragment.fetchAndOpenTask(this.previewFragment, this.taskId);
                }
                // The observer detaches once the task has been handled, so later emissions do not
                // open it a second time.
                this.statusLiveData.removeObserver(this);
            }
        } else if (resource.isError()) {
            // Emissions that are neither success nor error leave the observer attached; only an
            // error stops it.
            this.statusLiveData.removeObserver(this);
        }
    }
}
