/*
 * Completion callback for work on one painting task. It reports the outcome to an optional
 * listener. On success it also walks the caches and sources held statically by PaintingTaskManager
 * and refreshes each one that contains the task tag. On either path it may release the session and
 * drop it from paintingTaskCache, and its last step is to unlock syncLock for key.
 */
package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class RestartTask implements ResultCallbackBoolean<Boolean> {
    /**
     * tag decides which caches refresh, while key names the paintingTaskCache entry and the
     * syncLock lock.
     */
    public final String tag;
    public final PaintingTaskManager.RefreshListener listener;
    /**
     * Applies to failure and success alike.
     */
    public final boolean removeOnComplete;
    public final String key;
    public final PaintingTaskRepository session;

    public RestartTask(PaintingTaskManager.RefreshListener listener,
                       String tag,
                       boolean removeOnComplete,
                       PaintingTaskRepository session,
                       String key) {
        this.listener = listener;
        this.tag = tag;
        this.removeOnComplete = removeOnComplete;
        this.session = session;
        this.key = key;
    }

    @Override
    public final void onFailure(@NotNull Throwable throwable) {
        PaintingTaskManager.RefreshListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(false);
        }
        // getClass() on STORE throws NullPointerException if STORE is null, and the returned class
        // is discarded.
        PaintingTaskManager.STORE.getClass();
        // As on success, cleanup comes first and the
        // unlock last.
        // Without removeOnComplete the session stays in paintingTaskCache under key.
        if (this.removeOnComplete) {
            this.session.release();
            PaintingTaskManager.paintingTaskCache.remove(this.key);
        }
        PaintingTaskManager.syncLock.unlock(this.key);
    }

    @Override
    public final void onSuccess(Boolean success) {
        // Unboxing throws NullPointerException if a null Boolean is delivered.
        boolean succeeded = success;
        PaintingTaskManager.RefreshListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(succeeded);
        }
        PaintingTaskManager.STORE.getClass();
        // Every map is walked in full, and only values that contain tag refresh. The flag differs
        // by type: false for task lists, recommendations, daily lists and the first module pass,
        // true for similar lists, event caches and badges.
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.taskListSources.entrySet()) {
            PaintingTaskListViewModel value = (PaintingTaskListViewModel) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshTaskList(false);
            }
        }
        PaintingTaskManager.STORE.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.recTaskBriefCaches.entrySet()) {
            RecommendTaskViewModel value = (RecommendTaskViewModel) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.loadTasks(false);
            }
        }
        PaintingTaskManager.STORE.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.similarResourceCaches.entrySet()) {
            SimilarListResource value = (SimilarListResource) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshSimilarList(true);
            }
        }
        PaintingTaskManager.STORE.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.taskListCaches.entrySet()) {
            DailyTaskListRepository value = (DailyTaskListRepository) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(false);
            }
        }
        PaintingTaskManager.STORE.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.moduleCaches.entrySet()) {
            TaskListViewModel2 value = (TaskListViewModel2) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshTaskList(false);
            }
        }
        PaintingTaskManager.STORE.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.moduleEventCaches.entrySet()) {
            ModuleEventCache value = (ModuleEventCache) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.cardEventCaches.entrySet()) {
            CardEventCache value = (CardEventCache) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.puzzleEventCaches.entrySet()) {
            PuzzleEventTask value = (PuzzleEventTask) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.badgeEventCaches.entrySet()) {
            BadgeEventCache value = (BadgeEventCache) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refresh(true);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.badgeCaches.entrySet()) {
            BadgeRepository value = (BadgeRepository) entry.getValue();
            if (value.containsTask(this.tag)) {
                value.refreshBadge(true);
            }
        }
        PaintingTaskManager.STORE.getClass();
        // Each lazy source is read through its getter only after its isInitialized() check passes,
        // so an uninitialized source is skipped.
        if (PaintingTaskManager.fullTaskListSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().containsTask(this.tag)) {
            PaintingTaskManager.PaintingTaskStore.getFullTaskListSource().refresh();
        }
        if (PaintingTaskManager.recommendTaskSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().containsTask(this.tag)) {
            PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource().refresh();
        }
        if (PaintingTaskManager.searchTaskSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getSearchTaskSource().containsTask(this.tag)) {
            PaintingTaskManager.PaintingTaskStore.getSearchTaskSource().refresh();
        }
        if (PaintingTaskManager.puzzleTaskSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource().containsTask(this.tag)) {
            PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource().refresh();
        }
        if (PaintingTaskManager.eventRepository.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getEventRepository().containsTask(this.tag)) {
            EventRepository.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getEventRepository(), false, 3);
        }
        if (PaintingTaskManager.latestTaskSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getLatestTaskSource().containsTask(this.tag)) {
            LatestTaskSource.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getLatestTaskSource(), 3);
        }
        if (PaintingTaskManager.historyTaskSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource().containsTask(this.tag)) {
            LatestTaskSource.refreshWithDefaults(PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource(), 3);
        }
        LinkedHashMap moduleCaches = PaintingTaskManager.moduleCaches;
        String tag = this.tag;
        for (Map.Entry entry : (Set<Map.Entry>) moduleCaches.entrySet()) {
            if (((TaskListViewModel2) entry.getValue()).containsTask(tag)) {
                ((TaskListViewModel2) entry.getValue()).refreshTaskList(true);
            }
        }
        PaintingTaskManager.STORE.getClass();
        if (PaintingTaskManager.moduleListSource.isInitialized()
                && PaintingTaskManager.PaintingTaskStore.getModuleListSource().containsTask(this.tag)) {
            PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
        }
        // rankingTaskCache is used without an initialization check, and when it holds tag it is
        // filtered with an empty string.
        RankingTaskRepository rankingTaskCache = PaintingTaskManager.rankingTaskCache;
        if (rankingTaskCache.containsTask(this.tag) && rankingTaskCache.containsTask(this.tag)) {
            rankingTaskCache.filterTaskList("", true);
        }
        // Both search sources refresh on every success, whatever the tag.
        PaintingTaskManager.PaintingTaskStore.getSearchResultSource().refresh();
        PaintingTaskManager.PaintingTaskStore.getRecommendSearchSource().refresh();
        // Cleanup runs only after every refresh call above has returned, so the session is still
        // in paintingTaskCache during those calls.
        if (this.removeOnComplete) {
            this.session.release();
            PaintingTaskManager.paintingTaskCache.remove(this.key);
        }
        // No try/finally surrounds the work, so an exception from any refresh above would leave
        // this unlock unreached.
        PaintingTaskManager.syncLock.unlock(this.key);
    }
}
