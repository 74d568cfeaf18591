/*
 * Kotlin one-argument function that turns a loaded paged list into recommendations for the
 * finished-task activity. It finds targetTaskId in the list and appends the tasks after it to
 * recommendTasks. When fewer than two tasks are present, it adds the tasks before it, then shows
 * them. An error, a null or empty list, or a missing task calls onRecommendLoadFailed instead. It
 * returns Unit on every path.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TaskListLoadCallback extends Lambda implements Function1 {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String targetTaskId;

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        PagedList<PaintingTaskBrief> pagedList = (PagedList) resource.data;
        if (!resource.isError() && pagedList != null && !pagedList.isEmpty()) {
            String taskId = this.targetTaskId;
            Iterator<PaintingTaskBrief> it = pagedList.iterator();
            // Linear search from position 0. The first matching id wins, and index becomes -1 when
            // none matches.
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (Intrinsics.areEqual(it.next().getId(), taskId)) {
                    break;
                } else {
                    index++;
                }
            }
            if (index != -1) {
                IntRange2 followingRange = Ranges.until(index + 1, pagedList.size());
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
                IntIterator followingIterator = followingRange.iterator();
                while (followingIterator.hasMore) {
                    int position = followingIterator.nextInt();
                    // getOrNull returns null past the end, and PagedList returns null for
                    // placeholders not yet loaded, so such slots are skipped rather than added.
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) CollectionsKt.getOrNull(pagedList, position);
                    if (paintingTaskBrief != null) {
                        taskFinishedWithRecommendListActivity.recommendTasks.add(paintingTaskBrief);
                        taskFinishedWithRecommendListActivity.recommendTasks.size();
                    }
                }
                // The size check counts everything in recommendTasks, including entries already
                // there, since the list is not cleared here.
                if (this.activity.recommendTasks.size() < 2) {
                    // Too few tasks after the current one: add the preceding ones, nearest first
                    IntRange2 precedingRange = Ranges.until(0, index);
                    TaskFinishedWithRecommendListActivity recommendActivity = this.activity;
                    IntIterator precedingIterator = precedingRange.iterator();
                    while (precedingIterator.hasMore) {
                        // With index 3, the loop values 0, 1, 2 read positions 2, 1, 0. Every
                        // preceding task is appended, not just enough to reach two. A target at
                        // index 1 of a two-item list has no followers, so position 0 is added and
                        // one task is shown.
                        PaintingTaskBrief previousBrief = (PaintingTaskBrief) CollectionsKt.getOrNull(pagedList, (index - precedingIterator.nextInt()) - 1);
                        if (previousBrief != null) {
                            recommendActivity.recommendTasks.add(previousBrief);
                            recommendActivity.recommendTasks.size();
                        }
                    }
                }
                this.activity.showRecommendTasks();
            } else {
                TaskFinishedWithRecommendListActivity missingTaskActivity = this.activity;
                missingTaskActivity.onRecommendLoadFailed();
            }
        } else {
            TaskFinishedWithRecommendListActivity emptyListActivity = this.activity;
            emptyListActivity.onRecommendLoadFailed();
        }
        return Unit.INSTANCE;
    }

    public TaskListLoadCallback(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String targetTaskId) {
        // super(1) declares the lambda's arity of one argument.
        super(1);
        this.activity = taskFinishedWithRecommendListActivity;
        this.targetTaskId = targetTaskId;
    }
}
