/*
 * Decides, on a successful resource update, whether to show the first daily quest notice in the
 * task-list activity. It reads the recommend list and the full task list from the task store and
 * counts the full-list tasks last updated today. The notice is shown only when the recommend list
 * is missing or empty and exactly one task was updated today.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyQuestNoticeHandler extends Lambda implements Function1 {
    public final PaintingTaskListActivity activity;

    public DailyQuestNoticeHandler(PaintingTaskListActivity paintingTaskListActivity) {
        super(1);
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // Any resource that is not a success returns Unit with no effect.
        if (((Resource) o).isSuccess()) {
            // Today and each task's update time go through the same formatDate, so the comparison
            // is between formatted date strings, not timestamps.
            String today = CommonUtils.formatDate(System.currentTimeMillis());
            PaintingTaskManager.STORE.getClass();
            Resource recommend = (Resource) PaintingTaskManager.PaintingTaskStore.getRecommendTaskLiveData().getValue();
            ArrayList todayTasks = null;
            PaintingTaskBriefList recommendList;
            Collection fullList;
            if (recommend != null && (recommendList = (PaintingTaskBriefList) recommend.data) != null) {
                fullList = recommendList.getFullList();
            } else {
                fullList = null;
            }
            Resource full = PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().data.getValue();
            if (full != null) {
                PaintingTaskBriefList fullTaskList = (PaintingTaskBriefList) full.data;
                if (fullTaskList != null) {
                    Iterable tasks = fullTaskList.getFullList();
                    if (tasks != null) {
                        // keep only the tasks updated today
                        todayTasks = new ArrayList<>();
                        for (Object task : tasks) {
                            if (Intrinsics.areEqual(CommonUtils.formatDate(((PaintingTaskBrief) task).getLastUpdateTime()), today)) {
                                todayTasks.add(task);
                            }
                        }
                    }
                }
            }
            // Example: recommend list empty and full list of two tasks, one of them updated today,
            // gives size 1, so the notice is shown; a missing full list leaves todayTasks null, so
            // nothing is shown.
            if ((fullList == null || fullList.isEmpty()) && todayTasks != null && todayTasks.size() == 1) {
                PaintingTaskListActivity.showDailyQuestNotice(activity, "prefDailyQuestNoticeShownDate",
                        com.norsalix.art.coloring.color.number.paint.princess.R.drawable.img_daily_quest_hint_1);
            }
        }
        return Unit.INSTANCE;
    }
}
