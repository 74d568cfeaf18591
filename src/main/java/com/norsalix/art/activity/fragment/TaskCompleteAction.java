/*
 * Completes a task from the task list: it marks the item completed, redraws its row, then updates
 * or adds the task's execution record and saves all records as JSON. The records live in the list
 * held by the owner's TaskSystemViewModel. That list is changed in place and then serialized whole
 * under a single preference key. As a Kotlin Function0, it does this work each time it is invoked
 * and returns Unit.
 */
package com.norsalix.art.activity.fragment;

import com.google.gson.Gson;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TaskListAdapter;
import com.ixvonix.lib.TaskSystemViewModel;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.TaskExecuteRecord;
import com.norsalix.art.model.TaskStatusEnum;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskCompleteAction extends Lambda implements Function0 {
    public final ItemTaskInfo taskInfo;
    public final TaskListAdapter adapter;
    public final int position;
    public final TaskListDialog owner;

    public TaskCompleteAction(ItemTaskInfo taskInfo, TaskListAdapter adapter, int position, TaskListDialog owner) {
        super(0);
        this.taskInfo = taskInfo;
        this.adapter = adapter;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.taskInfo.setStatus(TaskStatusEnum.TASK_STATUS_COMPLETED.getValue());
        // The status is set first so the row rebinds showing the completed state.
        this.adapter.notifyItemChanged(this.position);
        TaskSystemViewModel viewModel = (TaskSystemViewModel) this.owner.viewModelLazy.getValue();
        // With no view model, only the row changes and nothing is persisted.
        if (viewModel != null) {
            int taskId = this.taskInfo.getTaskId();
            String targetPage = this.taskInfo.getTargetPage();
            // A null targetPage throws here, before any record is touched.
            Intrinsics.checkNotNullParameter(targetPage, "targetPage");
            Iterator iterator = ((List) viewModel.executeRecordLazy.getValue()).iterator();

            // Look up the stored record of this task on this page
            Object element;
            boolean matches;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                TaskExecuteRecord candidate = (TaskExecuteRecord) element;
                // Only the first record with the same task id and an equal page is used; any later
                // duplicates are left unchanged.
                matches = candidate.getTaskId() == taskId && Intrinsics.areEqual(candidate.getTargetPage(), targetPage);
            } while (!matches);

            TaskExecuteRecord record = (TaskExecuteRecord) element;
            if (record != null) {
                // An existing record is updated in place; e.g. task 4 on "home" gets
                // canReceiveReward set to false and today's date as its last sign date.
                record.setCanReceiveReward(false);
                record.setLastSignDate(CommonUtils.getTodayString());
            } else {
                ((List) viewModel.executeRecordLazy.getValue()).add(new TaskExecuteRecord(taskId, targetPage, false, CommonUtils.getTodayString()));
            }

            // The whole list is written, replacing whatever was stored under the key before.
            String json = new Gson().toJson((List) viewModel.executeRecordLazy.getValue());
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(taskExecuteRecord)");
            PreferenceUtils.putString("prefTaskExecuteRecord", json);
        }

        return Unit.INSTANCE;
    }
}
