/*
 * Completes an initial paged load from local task folders once SdkInitializer3 has listed task
 * ids. Each id is resolved under PaintingTaskUtils.getRootPath and kept only if it is a directory
 * holding both a finished file and thumbs.jpg; kept ids become briefs whose thumbnail path points
 * at that thumbs.jpg, in the order received. Success or failure goes to the paging callback and to
 * the owning data source's loadState.
 */
package com.ixvonix.lib;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TaskFileLoadCallback implements SdkInitializer3.InitCallback {
    public final PageKeyedDataSource.LoadInitialCallback<Integer, PaintingTaskBrief> callback;
    public final TaskDataSource taskDataSource;

    public TaskFileLoadCallback(PageKeyedDataSource.LoadInitialCallback<Integer, PaintingTaskBrief> callback,
                                TaskDataSource taskDataSource) {
        this.callback = callback;
        this.taskDataSource = taskDataSource;
    }

    @Override
    public final void onError() {
        AppLog.warning("SimpleTaskListResource", "task folder scan failed");
        // Next key Integer.MAX_VALUE here and in onResult, instead of the network path's
        // pageState.key + 1.
        callback.onResult(new ArrayList<PaintingTaskBrief>(), 0, Integer.MAX_VALUE);
        taskDataSource.loadState.postValue(LoadState.ERROR);
    }

    @Override
    public final void onResult(@NotNull List<String> list) {
        List tasks = new ArrayList<PaintingTaskBrief>();
        String rootPath = PaintingTaskUtils.getRootPath(AppContext.getContext());
        for (String id : list) {
            File file = new File(StringFormat.join(rootPath, id));
            // Set only when the folder passes both checks; a failing id just logs a warning and is
            // left out.
            boolean z = false;
            if (!file.isDirectory()) {
                AppLog.warning("s53", "task check failed: not Directory " + file);
            } else {
                File finishedFile = new File(file + "/finished");
                File thumbsFile = new File(file + "/thumbs.jpg");
                if (thumbsFile.exists() && finishedFile.exists()) {
                    z = true;
                }
                if (!z) {
                    AppLog.warning("SimpleTaskListResource", "task check failed: " + file);
                }
            }
            if (z) {
                tasks.add(new PaintingTaskBrief(id, null, null, null, file + "/thumbs.jpg",
                        null, null, null, null, null, 0, null, 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null,
                        null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, 0L, -18, 2097151, null));
            }
        }
        callback.onResult(tasks, 0, Integer.MAX_VALUE);
        taskDataSource.loadState.postValue(LoadState.SUCCESS);
    }
}
