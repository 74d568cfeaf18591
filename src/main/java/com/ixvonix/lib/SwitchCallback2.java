/*
 * Packs several unrelated callbacks into one object: type picks a branch and target holds the
 * object each branch casts and works on. As a CompletableOnSubscribe, type 9 copies a finished
 * painting's animated GIF into the public Downloads folder. As a Continuation it runs target as a
 * Runnable, and as a ReadableValue it returns target as a ColorFilter; both ignore type. As an
 * OnLoadMoreListener it closes a SmartRefreshLayout load-more from a fragment's load state. Each
 * caller must pair a type with a target of the matching class, since every branch casts target
 * without checking.
 */
package com.ixvonix.lib;

import android.graphics.ColorFilter;
import android.os.Environment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.PaintingTaskView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCallback2 implements CompletableOnSubscribe, Continuation, OnLoadMoreListener, Marker3, ReadableValue {
    public final int type;
    public final Object target;

    public SwitchCallback2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void subscribe(CompletableEmitter callback) throws IOException {
        // Only type 9 has a branch here; any other type ends the completable with an error, so
        // its subscriber does not wait forever.
        switch (this.type) {
            case 9:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.target;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                // The start time is taken only to log how long the copy took.
                long currentTimeMillis = System.currentTimeMillis();
                PaintingTask paintingTaskBrief = taskFinishedWithRecommendListActivity.paintingTask;
                if (paintingTaskBrief != null) {
                    // The source path comes from the task id, and the copy is named after the same
                    // id, so copying one task twice targets the same Downloads file.
                    File file = new File(PaintingTask.Companion.getAnimGif(taskFinishedWithRecommendListActivity, paintingTaskBrief.getId()));
                    // An IOException from the copy leaves subscribe before onComplete; RxJava's
                    // create operator hands such a throw to the subscriber as an error.
                    FileUtils2.copyFile(file, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), paintingTaskBrief.getId() + ".gif"));
                    boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
                    AppLog.log("TaskFinishedWithRecommendListActivity", "downloadGif take " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                    callback.onComplete();
                    return;
                }
                return;
            default:
                callback.onError(new UnsupportedOperationException("No completable for type " + this.type));
                return;
        }
    }

    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        // The incoming task's result or failure is ignored; an already-completed task is returned
        // so the chain goes on at once.
        return Tasks.forResult(null);
    }

    @Override
    public Object getValue() {
        ColorFilter colorFilter = (ColorFilter) this.target;
        int i = PaintingTaskView.maxTileSize;
        Intrinsics.checkNotNullParameter(colorFilter, "$colorFilter");
        return colorFilter;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Both locals are only read by the default branch.
        LoadState error = LoadState.ERROR;
        LoadState loadState = LoadState.SUCCESS;
        boolean z = false;
        switch (this.type) {
            case 10:
                CategoryFragment categoryFragment = (CategoryFragment) this.target;
                int i = CategoryFragment.NO_TYPE;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                Intrinsics.checkNotNullParameter(layout, "it");
                ResourceStatus2 loadState2 = categoryFragment.loadState;
                // Load-more is closed only in a terminal state: true on SUCCESS, false on ERROR;
                // any other state returns and leaves the load-more open.
                if (loadState2 == ResourceStatus2.SUCCESS || loadState2 == ResourceStatus2.ERROR) {
                    if (loadState2 == ResourceStatus2.SUCCESS) {
                        z = true;
                    }
                    ((SmartRefreshLayout) layout).finishLoadMore(z);
                    return;
                }
                return;
            default:
                // Every type except 10 lands here, with the same rule as above but against the
                // LoadState enum.
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
                String str = PaintingTaskListFragment.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                Intrinsics.checkNotNullParameter(layout, "it");
                LoadState loadState3 = paintingTaskListFragment.getLoadState();
                if (loadState3 == loadState || loadState3 == error) {
                    if (loadState3 == loadState) {
                        z = true;
                    }
                    ((SmartRefreshLayout) layout).finishLoadMore(z);
                    return;
                }
                return;
        }
    }
}
