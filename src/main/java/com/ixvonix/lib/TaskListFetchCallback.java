package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;
import kotlin.collections.CollectionsKt;
import retrofit2.Response;

/**
 * Background load of one whole task list for TaskListLoader: the list taskListKey is fetched in
 * one page into taskList and cached under title. Runs on the io scheduler.
 */
public final class TaskListFetchCallback implements Action {
    public final String taskListKey;
    public final ValueHolder<List<PaintingTaskBrief>> taskList;
    public final String title;

    public TaskListFetchCallback(String taskListKey, ValueHolder<List<PaintingTaskBrief>> taskList, String title) {
        this.taskListKey = taskListKey;
        this.taskList = taskList;
        this.title = title;
    }

    @Override
    public void run() throws Exception {
        // Page 1 with Integer.MAX_VALUE as the page size brings the whole list in one call.
        Response<ResultData<PaintingTaskBriefList>> response = CommonApi.PaintingTaskListHelper.loadPaintingTasks(
                RequestManager.INSTANCE.getCommonApi(), taskListKey, 1, Integer.MAX_VALUE).execute();
        if (response.isSuccessful() && response.body() != null) {
            taskList.value.addAll(response.body().data.getFullList());
            // The cache is keyed by title, not by the request key.
            TaskListLoader.taskCache.put(title, taskList.value);
            if ("KmWcXonF4A".equals(taskListKey)) {
                // For this one list the task ids are also kept as a preference set.
                ArrayList<String> ids = new ArrayList<>();
                for (PaintingTaskBrief brief : taskList.value) {
                    ids.add(brief.getId());
                }
                PreferenceUtils.putStringSet("prefHalloweenIdSet", CollectionsKt.toSet(ids));
            }
        } else {
            // A failed response ends the load with an error.
            throw new RuntimeException("");
        }
    }
}
