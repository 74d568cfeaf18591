/*
 * Receives the result of an operation on the painting task identified by key. On success it
 * reports the boolean to an optional listener, then walks the caches and sources held by
 * PaintingTaskManager, setting dirty flags on or refreshing those that contain the key, refreshes
 * the news list if an item points at the task, clears the search sources, releases the task, drops
 * it from the task cache and unlocks the key. On error it reports false and skips all cache work
 * but still releases, drops and unlocks, so the key's lock is given back on both paths.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CacheResetCallback implements ResultCallbackBoolean<Boolean> {

    /**
     * May be null, in which case the state report is simply skipped in both callbacks.
     */
    public final PaintingTaskManager.RefreshListener listener;

    public final String key;
    /**
     * Set to true by the only constructor, so both callbacks always release the task and remove it
     * from paintingTaskCache.
     */
    public final boolean shouldRemove;
    public final PaintingTaskRepository task;

    public CacheResetCallback(TaskRefreshListener listener1, String key1, PaintingTaskRepository task1) {
        this.listener = listener1;
        this.key = key1;
        this.shouldRemove = true;
        this.task = task1;
    }

    /**
     * The Boolean is unboxed first, so a null argument throws before the listener or any cache is
     * reached.
     */
    @Override
    public final void onSuccess(Boolean isFromServer) {
        boolean result = isFromServer;
        if (this.listener != null) {
            this.listener.onStateChanged(result);
        }

        PaintingTaskManager.STORE.getClass();

        // Each source whose contents include the key gets setDirty(false); sources without the key
        // are left untouched. The next loop follows the same pattern.
        for (Map.Entry<String, ?> entry : PaintingTaskManager.taskListSources.entrySet()) {
            if (((UpdatableSource<?>) entry.getValue()).contains(this.key)) {
                ((UpdatableSource<?>) entry.getValue()).setDirty(false);
            }
        }

        PaintingTaskManager.STORE.getClass();

        for (Map.Entry<String, RecTaskBriefCache> entry : PaintingTaskManager.recTaskBriefCaches.entrySet()) {
            if (entry.getValue().contains(this.key)) {
                entry.getValue().setDirty(false);
            }
        }

        PaintingTaskManager.STORE.getClass();

        // Unlike the loops around it, similar resource caches holding the key are passed true.
        for (Map.Entry<String, SimilarResourceCache> entry : PaintingTaskManager.similarResourceCaches.entrySet()) {
            if (entry.getValue().contains(this.key)) {
                entry.getValue().setDirty(true);
            }
        }

        PaintingTaskManager.STORE.getClass();

        for (Map.Entry<String, TaskListCache> entry : PaintingTaskManager.taskListCaches.entrySet()) {
            if (entry.getValue().contains(this.key)) {
                entry.getValue().setDirty(false);
            }
        }

        PaintingTaskManager.STORE.getClass();

        for (Map.Entry<String, ModuleCache> entry : PaintingTaskManager.moduleCaches.entrySet()) {
            if (entry.getValue().contains(this.key)) {
                entry.getValue().setDirty(false);
            }
        }

        PaintingTaskManager.STORE.getClass();

        // From here the event caches are walked with explicit iterators, but the effect matches
        // the loops above: each one holding the key is passed true.
        Iterator<Map.Entry<String, ModuleEventCache>> iterator = PaintingTaskManager.moduleEventCaches.entrySet().iterator();
        while (iterator.hasNext()) {
            ModuleEventCache cache = iterator.next().getValue();
            if (cache.contains(this.key)) {
                cache.setDirty(true);
            }
        }

        Iterator<Map.Entry<String, CardEventCache>> cardIterator = PaintingTaskManager.cardEventCaches.entrySet().iterator();
        while (cardIterator.hasNext()) {
            CardEventCache cache = cardIterator.next().getValue();
            if (cache.contains(this.key)) {
                cache.setDirty(true);
            }
        }

        Iterator<Map.Entry<String, PuzzleEventTask>> puzzleIterator = PaintingTaskManager.puzzleEventCaches.entrySet().iterator();
        while (puzzleIterator.hasNext()) {
            PuzzleEventTask task = puzzleIterator.next().getValue();
            if (task.contains(this.key)) {
                task.setDirty(true);
            }
        }

        Iterator<Map.Entry<String, BadgeEventCache>> badgeIterator = PaintingTaskManager.badgeEventCaches.entrySet().iterator();
        while (badgeIterator.hasNext()) {
            BadgeEventCache cache = badgeIterator.next().getValue();
            if (cache.contains(this.key)) {
                cache.setDirty(true);
            }
        }

        // BadgeCache: dirty all
        for (Map.Entry<String, BadgeCache> entry : PaintingTaskManager.badgeCaches.entrySet()) {
            entry.getValue().setDirty(true);
        }

        PaintingTaskManager.STORE.getClass();

        // The isInitialized test comes first, so the && short-circuits and the store getter is
        // only reached for a source already initialized; it is refreshed only if it also holds the
        // key.
        if (PaintingTaskManager.fullTaskListSource.isInitialized() && PaintingTaskManager.STORE.getFullTaskListSource().contains(this.key)) {
            PaintingTaskManager.STORE.getFullTaskListSource().refresh();
        }

        Boolean enableNewsModule = BooleanConstants.enableNewsModule;
        // Throws if the flag itself is null, so the failure happens here rather than when it is
        // unboxed below.
        Intrinsics.checkNotNullExpressionValue(enableNewsModule, "enableNewsModule");
        Object matched = null;
        // Example: with three news items whose second has a brief with id equal to key, the scan
        // stops at the second item and the news list is refreshed once; items without a brief are
        // skipped, and a null result or list skips the refresh.
        if (enableNewsModule) {
            LoadResult loadResult = PaintingTaskManager.STORE.getNewsInfoList().liveData.getValue();
            if (loadResult != null) {
                List newsList = (List) loadResult.data;
                if (newsList != null) {
                    // Look for a news entry that points at this painting task
                    for (Object item : newsList) {
                        NewsInfo info = (NewsInfo) item;
                        if (info.getPaintingTaskBrief() != null) {
                            PaintingTaskBrief brief = info.getPaintingTaskBrief();
                            Intrinsics.checkNotNull(brief);
                            if (Intrinsics.areEqual(brief.getId(), this.key)) {
                                matched = item;
                                break;
                            }
                        }
                    }
                    if (matched != null) {
                        PaintingTaskManager.STORE.getClass();
                        NewsRefresher.refresh(PaintingTaskManager.STORE.getNewsInfoList());
                    }
                }
            }
        }

        // The daily module source is consulted only when FeatureFlags.isEnabled() is true.
        if (FeatureFlags.isEnabled()) {
            PaintingTaskManager.STORE.getClass();
            if (PaintingTaskManager.STORE.getDailyModuleSource().contains(this.key)) {
                PaintingTaskManager.STORE.getDailyModuleSource().setDirty(true);
            }
        }

        PaintingTaskManager.STORE.getClass();

        if (PaintingTaskManager.recommendTaskSource.isInitialized() && PaintingTaskManager.STORE.getRecommendTaskSource().contains(this.key)) {
            PaintingTaskManager.STORE.getRecommendTaskSource().refresh();
        }

        if (PaintingTaskManager.searchTaskSource.isInitialized() && PaintingTaskManager.STORE.getSearchTaskSource().contains(this.key)) {
            PaintingTaskManager.STORE.getSearchTaskSource().refresh();
        }

        if (PaintingTaskManager.puzzleTaskSource.isInitialized() && PaintingTaskManager.STORE.getPuzzleTaskSource().contains(this.key)) {
            PaintingTaskManager.STORE.getPuzzleTaskSource().refresh();
        }

        // Same initialized-then-contains guard as above; these three go through helper calls with
        // fixed arguments instead of calling refresh directly.
        if (PaintingTaskManager.eventRepository.isInitialized() && PaintingTaskManager.STORE.getEventRepository().contains(this.key)) {
            RepositoryHelper.refresh(PaintingTaskManager.STORE.getEventRepository(), false, 3);
        }

        if (PaintingTaskManager.latestTaskSource.isInitialized() && PaintingTaskManager.STORE.getLatestTaskSource().contains(this.key)) {
            TaskSourceHelper.refresh(PaintingTaskManager.STORE.getLatestTaskSource(), 3);
        }

        if (PaintingTaskManager.historyTaskSource.isInitialized() && PaintingTaskManager.STORE.getHistoryTaskSource().contains(this.key)) {
            TaskSourceHelper.refresh(PaintingTaskManager.STORE.getHistoryTaskSource(), 3);
        }

        // A second pass over moduleCaches, this time passing true to each cache holding the key.
        for (Map.Entry<String, ModuleCache> entry : PaintingTaskManager.moduleCaches.entrySet()) {
            if (entry.getValue().contains(this.key)) {
                entry.getValue().setDirty(true);
            }
        }

        PaintingTaskManager.STORE.getClass();

        if (PaintingTaskManager.moduleListSource.isInitialized() && PaintingTaskManager.STORE.getModuleListSource().contains(this.key)) {
            PaintingTaskManager.STORE.getModuleListSource().setDirty(true);
        }

        // The ranking cache is refiltered only when it holds the task.
        RankingTaskRepository rankingCache = PaintingTaskManager.rankingTaskCache;
        if (rankingCache.containsTask(this.key)) {
            rankingCache.filterTaskList("", true);
        }

        // Both search sources are cleared every time, whether or not they contain the key.
        PaintingTaskManager.STORE.getSearchResultSource().clear();
        PaintingTaskManager.STORE.getRecommendSearchSource().clear();

        // On success the task is released and dropped from the cache before the key is unlocked.
        if (this.shouldRemove) {
            this.task.release();
            PaintingTaskManager.paintingTaskCache.remove(this.key);
        }
        PaintingTaskManager.syncLock.unlock(this.key);
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        if (this.listener != null) {
            this.listener.onStateChanged(false);
        }

        PaintingTaskManager.STORE.getClass();
        PaintingTaskManager.syncLock.unlock(key);
        if (this.shouldRemove) {
            this.task.release();
            PaintingTaskManager.paintingTaskCache.remove(this.key);
        }

    }

}
