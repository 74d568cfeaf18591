/*
 * Receives the outcome of saving one painting task and brings the shared task sources held in
 * PaintingTaskManager back in line with it. On success it walks the news, daily, list,
 * recommendation, event, badge, ranking and module sources, refreshing or refiltering those whose
 * containsTask reports the task id, and resets the two search sources outright. On either outcome,
 * when notifyOnSave is set, it releases the controller and renderer and drops the task from
 * paintingTaskCache unless taskRegistry still lists its id. Both outcomes end with syncLock.unlock
 * for the task id. The refresh listener is told false on failure and the real result on success.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SaveTaskCallback implements ResultCallbackBoolean<Boolean> {
    public final PaintingTask task;
    /**
     * Gates the cleanup both result paths share: releasing the controller and, when present, the
     * renderer, and evicting the task from paintingTaskCache.
     */
    public final boolean notifyOnSave;
    public final PaintingTaskRepository controller;
    /**
     * May be null; it is released only when present and notifyOnSave is true.
     */
    public final PaintingRenderer callback;
    /**
     * May be null; when present it receives false on failure and the boolean result on success.
     */
    public final PaintingTaskManager.RefreshListener listener;

    public SaveTaskCallback(PaintingTask task, boolean notifyOnSave, PaintingTaskRepository controller, PaintingRenderer callback, PaintingTaskManager.RefreshListener listener) {
        this.task = task;
        this.notifyOnSave = notifyOnSave;
        this.controller = controller;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onFailure(@NotNull Throwable exception) {
        // On failure the listener hears false before any cleanup, whereas onSuccess notifies it
        // only after cleanup.
        PaintingTaskManager.RefreshListener refreshListener = this.listener;
        if (refreshListener != null) {
            refreshListener.onStateChanged(false);
        }
        if (this.notifyOnSave) {
            this.controller.release();
            // The cached task is dropped only when taskRegistry no longer holds its id, so a
            // registered task keeps its cache entry after the controller is released.
            if (!PaintingTaskManager.taskRegistry.contains(this.task.getId())) {
                PaintingTaskManager.paintingTaskCache.remove(this.task.getId());
            }

            if (this.callback != null) {
                this.callback.release();
            }
        }
        // Both result paths end with this call for the task id, so it runs once per result
        // whichever way the save ends.
        PaintingTaskManager.syncLock.unlock(this.task.getId());

    }

    @Override
    public final void onSuccess(Boolean result) {
        // Unboxing means a null result throws NullPointerException here, before any refresh runs.
        boolean succeeded = result;
        AppLog.debug(PaintingTaskManager.TAG, "saveTask.onResult: " + succeeded);

        // checkNotNullExpressionValue throws if the flag is null; otherwise the news source is
        // scanned only when the flag is true and its live data currently holds a non-null list.
        Boolean enableNewsModule = BooleanConstants.enableNewsModule;
        Intrinsics.checkNotNullExpressionValue(enableNewsModule, "enableNewsModule");
        if (enableNewsModule) {
            Resource resource = PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData.getValue();
            if (resource != null) {
                List newsList = (List) resource.data;
                if (newsList != null) {
                    Iterator newsIterator = newsList.iterator();

                    // Refresh the news source when one of its entries shows this task
                    while (true) {
                        NewsInfo matchedNews;
                        // Entries are tested in order: one without a brief never matches, and ids
                        // are compared with null-safe equality. For a list [A without brief, B
                        // with brief id "t1"] and task id "t1", A continues, B falls through to a
                        // single refresh, and the loop breaks. If nothing matches, matchedNews
                        // becomes null and the loop breaks with no refresh.
                        if (newsIterator.hasNext()) {
                            matchedNews = (NewsInfo) newsIterator.next();
                            boolean matches;
                            if (matchedNews.getPaintingTaskBrief() != null) {
                                PaintingTaskBrief paintingTaskBrief = matchedNews.getPaintingTaskBrief();
                                Intrinsics.checkNotNull(paintingTaskBrief);
                                matches = Intrinsics.areEqual(paintingTaskBrief.getId(), this.task.getId());
                            } else {
                                matches = false;
                            }
                            if (!matches) {
                                continue;
                            }
                        } else {
                            matchedNews = null;
                        }

                        if (matchedNews != null) {
                            PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().refresh();
                        }
                        break;
                    }
                }
            }
        }

        // Consulted only when FeatureFlags enables the daily module, and refresh(true) then runs
        // at most once.
        if (FeatureFlags.isDailyModuleEnabled()) {
            if (PaintingTaskManager.PaintingTaskStore.getDailyModuleSource().containsTask(this.task.getId())) {
                PaintingTaskManager.PaintingTaskStore.getDailyModuleSource().refresh(true);
            }
        }

        // Each cache map is walked by entry and its value cast to the expected type, so a value of
        // another type throws ClassCastException; only caches whose containsTask reports the id
        // are refreshed.
        for (Object entry : PaintingTaskManager.taskListSources.entrySet()) {
            PaintingTaskListViewModel taskListSource = (PaintingTaskListViewModel) ((Map.Entry) entry).getValue();
            if (taskListSource.containsTask(this.task.getId())) {
                taskListSource.refreshTaskList(false);
            }
        }

        for (Object entry : PaintingTaskManager.recTaskBriefCaches.entrySet()) {
            RecommendTaskViewModel recTaskBriefCache = (RecommendTaskViewModel) ((Map.Entry) entry).getValue();
            if (recTaskBriefCache.containsTask(this.task.getId())) {
                recTaskBriefCache.loadTasks(false);
            }
        }

        for (Object entry : PaintingTaskManager.similarResourceCaches.entrySet()) {
            SimilarListResource similarResourceCache = (SimilarListResource) ((Map.Entry) entry).getValue();
            if (similarResourceCache.containsTask(this.task.getId())) {
                similarResourceCache.refreshSimilarList(true);
            }
        }

        for (Object entry : PaintingTaskManager.taskListCaches.entrySet()) {
            DailyTaskListRepository taskListCache = (DailyTaskListRepository) ((Map.Entry) entry).getValue();
            if (taskListCache.containsTask(this.task.getId())) {
                taskListCache.refresh(false);
            }
        }

        // Module caches are refreshed when they hold the task or, if enabled, when the task is the selected one
        Iterator moduleIterator = PaintingTaskManager.moduleCaches.entrySet().iterator();
        while (true) {
            boolean hasNext = moduleIterator.hasNext();
            // selectedId restarts as "" on each pass and stays "" when no task is selected or the
            // selected brief has a null id. Example: the cache lacks "t1", the flag is on and
            // selectedTask has id "t1", so refreshTaskList(false) runs. With the flag off, the
            // same entry is skipped.
            String selectedId = "";
            if (!hasNext) {
                break;
            }
            TaskListViewModel2 moduleCache = (TaskListViewModel2) ((Map.Entry) moduleIterator.next()).getValue();
            if (!moduleCache.containsTask(this.task.getId())) {
                if (!FeatureFlags.isModuleMatchEnabled()) {
                    continue;
                }
                String taskId = this.task.getId();
                PaintingTaskBrief selectedBrief = PaintingTaskFragment.selectedTask;
                if (selectedBrief != null) {
                    String briefId = selectedBrief.getId();
                    if (briefId != null) {
                        selectedId = briefId;
                    }
                }
                if (!Intrinsics.areEqual(taskId, selectedId)) {
                    continue;
                }
            }
            moduleCache.refreshTaskList(false);
        }

        for (Object entry : PaintingTaskManager.moduleEventCaches.entrySet()) {
            ModuleEventCache moduleEventCache = (ModuleEventCache) ((Map.Entry) entry).getValue();
            if (moduleEventCache.containsTask(this.task.getId())) {
                moduleEventCache.refresh(true);
            }
        }

        for (Object entry : PaintingTaskManager.cardEventCaches.entrySet()) {
            CardEventCache cardEventCache = (CardEventCache) ((Map.Entry) entry).getValue();
            if (cardEventCache.containsTask(this.task.getId())) {
                cardEventCache.refresh(true);
            }
        }

        for (Object entry : PaintingTaskManager.puzzleEventCaches.entrySet()) {
            PuzzleEventTask puzzleEventCache = (PuzzleEventTask) ((Map.Entry) entry).getValue();
            if (puzzleEventCache.containsTask(this.task.getId())) {
                puzzleEventCache.refresh(true);
            }
        }

        for (Object entry : PaintingTaskManager.badgeEventCaches.entrySet()) {
            BadgeEventCache badgeEventCache = (BadgeEventCache) ((Map.Entry) entry).getValue();
            if (badgeEventCache.containsTask(this.task.getId())) {
                badgeEventCache.refresh(true);
            }
        }

        for (Object entry : PaintingTaskManager.badgeCaches.entrySet()) {
            BadgeRepository badgeCache = (BadgeRepository) ((Map.Entry) entry).getValue();
            if (badgeCache.containsTask(this.task.getId())) {
                badgeCache.refreshBadge(true);
            }
        }

        // Each of these sources is consulted only once its isInitialized reports true, and is
        // refreshed only when it contains the task id.
        if (PaintingTaskManager.fullTaskListSource.isInitialized() && PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().containsTask(this.task.getId())) {
            PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().refresh();
        }

        // The recommend source is also refreshed for any task whose status is Done, even if it
        // does not contain the id.
        if (PaintingTaskManager.recommendTaskSource.isInitialized() &&
                (this.task.getExecuteStatus() == ExecuteStatus.Done || PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().containsTask(this.task.getId()))) {
            PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().refresh();
        }

        if (PaintingTaskManager.searchTaskSource.isInitialized() && PaintingTaskManager.PaintingTaskStore.getSearchTaskSource().containsTask(this.task.getId())) {
            PaintingTaskManager.PaintingTaskStore.getSearchTaskSource().refresh();
        }

        if (PaintingTaskManager.puzzleTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource().containsTask(this.task.getId())) {
            PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource().refresh();
        }

        if (PaintingTaskManager.eventRepository.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getEventRepository().containsTask(this.task.getId())) {
            EventRepository.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getEventRepository(), false, 3);
        }

        if (PaintingTaskManager.latestTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getLatestTaskSource().containsTask(this.task.getId())) {
            LatestTaskSource.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getLatestTaskSource(), 3);
        }

        if (PaintingTaskManager.historyTaskSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource().containsTask(this.task.getId())) {
            LatestTaskSource.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource(), 3);
        }

        // moduleCaches is walked a second time. A cache holding the task gets
        // refreshTaskList(false) above and refreshTaskList(true) here. Caches matched only through
        // the selected task get just the first call.
        for (Object entry : PaintingTaskManager.moduleCaches.entrySet()) {
            TaskListViewModel2 moduleCache = (TaskListViewModel2) ((Map.Entry) entry).getValue();
            if (moduleCache.containsTask(this.task.getId())) {
                moduleCache.refreshTaskList(true);
            }
        }

        if (PaintingTaskManager.moduleListSource.isInitialized() &&
                PaintingTaskManager.PaintingTaskStore.getModuleListSource().containsTask(this.task.getId())) {
            PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
        }

        RankingTaskRepository rankingTaskCache = PaintingTaskManager.rankingTaskCache;
        if (rankingTaskCache.containsTask(this.task.getId()) && rankingTaskCache.containsTask(this.task.getId())) {
            rankingTaskCache.filterTaskList("", true);
        }

        // These two search sources are reset on every success, whether or not they held the task.
        PaintingTaskManager.PaintingTaskStore.getSearchResultSource().reset();
        PaintingTaskManager.PaintingTaskStore.getRecommendSearchSource().reset();

        // Same cleanup as onFailure, done only after all the refreshes above.
        if (this.notifyOnSave) {
            this.controller.release();

            if (!PaintingTaskManager.taskRegistry.contains(this.task.getId())) {
                PaintingTaskManager.paintingTaskCache.remove(this.task.getId());
            }

            if (this.callback != null) {
                this.callback.release();
            }
        }

        // The listener receives the actual result, after cleanup and before unlocking.
        if (this.listener != null) {
            this.listener.onStateChanged(succeeded);
        }

        PaintingTaskManager.syncLock.unlock(this.task.getId());
        AppLog.debug(PaintingTaskManager.TAG, "saveTask.onResult-");
    }

}
