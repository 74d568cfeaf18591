package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Completion callback for one painting task run: it reports the outcome, refreshes every cache
 * holding the task's tag, and releases the lock for key.
 */
public final class RestartTask implements ResultCallbackBoolean<Boolean> {
    public final String tag;
    public final DataRepository.TaskCallback listener;
    public final boolean removeOnComplete;
    public final String key;
    public final PaintingTaskFragment session;

    /**
     * When removeOnComplete is true, session must be non-null, because both outcomes release it.
     */
    public RestartTask(RestartCallback listener,
                       String tag,
                       boolean removeOnComplete,
                       PaintingTaskFragment session,
                       String key) {
        this.listener = listener;
        this.tag = tag;
        this.removeOnComplete = removeOnComplete;
        this.session = session;
        this.key = key;
    }

    @Override
    public final void onFailure(@NotNull Throwable throwable) {
        // The state change is reported only when a listener was given.
        DataRepository.TaskCallback listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(false);
        }
        DataRepository.companion.getClass();
        // On failure the lock is released before cleanup; on success cleanup comes first and the
        // unlock last.
        DataRepository.syncLock.unlock(this.key);
        // Without removeOnComplete the session stays in paintingTaskCache under key.
        if (this.removeOnComplete) {
            this.session.release();
            DataRepository.paintingTaskCache.remove(this.key);
        }
    }

    @Override
    public final void onSuccess(Boolean success) {
        // Unboxing a null Boolean here throws NullPointerException.
        boolean succeeded = success;
        DataRepository.TaskCallback listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(succeeded);
        }
        DataRepository.companion.getClass();
        // Every registered holder is scanned, but only those containing tag reload, so unrelated
        // lists keep their current state.
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.taskListSources.entrySet()) {
            PaintingTaskListViewModel value = (PaintingTaskListViewModel) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshTaskList(false);
            }
        }
        DataRepository.companion.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.recTaskBriefCaches.entrySet()) {
            RecommendTaskViewModel value = (RecommendTaskViewModel) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.loadTasks(false);
            }
        }
        DataRepository.companion.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.similarResourceCaches.entrySet()) {
            SimilarListResource value = (SimilarListResource) entry.getValue();
            if (value.containsId(this.tag)) {
                value.refreshSimilarList(true);
            }
        }
        DataRepository.companion.getClass();
        // The boolean passed to each refresh differs by holder type and is kept per type.
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.taskListCaches.entrySet()) {
            DailyTaskListRepository value = (DailyTaskListRepository) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(false);
            }
        }
        DataRepository.companion.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.moduleCaches.entrySet()) {
            TaskListViewModel2 value = (TaskListViewModel2) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshTaskList(false);
            }
        }
        DataRepository.companion.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.moduleEventCaches.entrySet()) {
            ModuleEventViewModel value = (ModuleEventViewModel) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.cardEventCaches.entrySet()) {
            CardEventCache value = (CardEventCache) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.puzzleEventCaches.entrySet()) {
            PuzzleEventTask value = (PuzzleEventTask) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.badgeEventCaches.entrySet()) {
            BadgeEventCache value = (BadgeEventCache) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) DataRepository.badgeCaches.entrySet()) {
            BadgeRepository value = (BadgeRepository) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshBadge(true);
            }
        }
        DataRepository.companion.getClass();
        // Each lazily created source is refreshed only when it is already initialized and contains
        // tag.
        if (DataRepository.fullTaskListSource.isInitialized()
                && ((DataRepository.Sources) null).getFullTaskListSource().containsTask(this.tag)) {
            ((DataRepository.Sources) null).getFullTaskListSource().refresh();
        }
        if (DataRepository.recommendTaskSource.isInitialized()
                && ((DataRepository.Sources) null).getRecommendTaskSource().containsTask(this.tag)) {
            ((DataRepository.Sources) null).getRecommendTaskSource().refresh();
        }
        if (DataRepository.searchTaskSource.isInitialized()
                && ((DataRepository.Sources) null).getSearchTaskSource().containsTask(this.tag)) {
            ((DataRepository.Sources) null).getSearchTaskSource().refresh();
        }
        if (DataRepository.puzzleTaskSource.isInitialized()
                && ((DataRepository.Sources) null).getPuzzleTaskSource().containsTask(this.tag)) {
            ((DataRepository.Sources) null).getPuzzleTaskSource().refresh();
        }
        if (DataRepository.eventRepository.isInitialized()
                && ((DataRepository.Sources) null).getEventRepository().containsTask(this.tag)) {
            EventRepository.refreshWithDefaults(((DataRepository.Sources) null).getEventRepository(), false, 3);
        }
        if (DataRepository.latestTaskSource.isInitialized()
                && ((DataRepository.Sources) null).getLatestTaskSource().containsTask(this.tag)) {
            TaskSource.refreshWithDefaults(((DataRepository.Sources) null).getLatestTaskSource(), 3);
        }
        if (DataRepository.historyTaskSource.isInitialized()
                && ((DataRepository.Sources) null).getHistoryTaskSource().containsTask(this.tag)) {
            TaskSource.refreshWithDefaults(((DataRepository.Sources) null).getHistoryTaskSource(), 3);
        }
        LinkedHashMap moduleCaches = DataRepository.moduleCaches;
        String tag = this.tag;
        // Second pass over moduleCaches, this time passing true to refreshTaskList.
        for (Map.Entry entry : (Set<Map.Entry>) moduleCaches.entrySet()) {
            if (((TaskListViewModel2) entry.getValue()).containsTask(tag)) {
                ((TaskListViewModel2) entry.getValue()).refreshTaskList(true);
            }
        }
        DataRepository.companion.getClass();
        if (DataRepository.moduleListSource.isInitialized()
                && ((DataRepository.Sources) null).getModuleListSource().containsTask(this.tag)) {
            ((DataRepository.Sources) null).getModuleListSource().refresh(true);
        }
        RankingTaskRepository rankingTaskCache = DataRepository.rankingTaskCache;
        if (rankingTaskCache.containsTask(this.tag) && rankingTaskCache.containsTask(this.tag)) {
            rankingTaskCache.filterTaskList("", true);
        }
        ((DataRepository.Sources) null).getSearchResultSource().refresh();
        ((DataRepository.Sources) null).getRecommendSearchSource().refresh();
        // Removal happens before the unlock, so a caller that next takes the lock for key finds no
        // old session in paintingTaskCache.
        if (this.removeOnComplete) {
            this.session.release();
            DataRepository.paintingTaskCache.remove(this.key);
        }
        // On normal return each callback unlocks key once.
        DataRepository.syncLock.unlock(this.key);
    }
}
