package com.ixvonix.lib;

import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.Badge;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.model.RecTaskBriefList;
import com.norsalix.art.model.SearchResult;
import com.norsalix.art.model.SimilarResource;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Process-wide static caches keyed by id or key. The LinkedHashMaps keep insertion order, which
 * sets the order in which findTaskBrief scans their entries.
 */
public final class PaintingTaskManager {
    @NotNull
    public static final PaintingTaskManager.PaintingTaskStore STORE = new PaintingTaskManager.PaintingTaskStore();
    @NotNull
    public static final String TAG = "PaintingTaskManager";
    /**
     * Module id to module title, filled as module detail screens open.
     */
    @NotNull
    public static final LinkedHashMap<String, String> moduleTitles = new LinkedHashMap<>();
    /**
     * Module key to the task whose unlock waits on the ad being shown.
     */
    @NotNull
    public static final LinkedHashMap<String, String> pendingUnlocks = new LinkedHashMap<>();
    /**
     * The task whose enter ad is shown next, or null.
     */
    @Nullable
    public static String nextShowTaskId;
    @NotNull
    public static final LinkedHashMap auxiliaryCaches = new LinkedHashMap<>();
    /**
     * Task list key to PaintingTaskListViewModel, added by getTaskListData. refreshAllTaskLists
     * and findTaskBrief cast every value to that type.
     */
    @NotNull
    public static final LinkedHashMap taskListSources = new LinkedHashMap<>();
    @NotNull
    public static final LinkedHashMap secondaryCaches = new LinkedHashMap<>();
    /**
     * Module key to TaskListViewModel2, added by getModuleLiveData. The entry under the banner key
     * is searched early in findTaskBrief.
     */
    @NotNull
    public static final LinkedHashMap moduleCaches = new LinkedHashMap<>();
    /**
     * Module key to ModuleEventCache, read by refreshModule and findTaskBrief.
     */
    @NotNull
    public static final LinkedHashMap moduleEventCaches = new LinkedHashMap<>();
    /**
     * findTaskBrief casts every value to RecommendTaskViewModel.
     */
    @NotNull
    public static final LinkedHashMap recTaskBriefCaches = new LinkedHashMap<>();
    /**
     * Integer task index to SimilarListResource, added by getSimilarResourceLiveData.
     */
    @NotNull
    public static final LinkedHashMap similarResourceCaches = new LinkedHashMap<>();
    @NotNull
    public static final LinkedHashMap reserveCaches = new LinkedHashMap<>();
    /**
     * Each Lazy builds its source on the first getValue() call and keeps it for the process.
     * Kotlin's default lazy is synchronized, so one instance results even across threads.
     * isInitialized() reports whether that has happened without creating the source.
     */
    @NotNull
    public static final Lazy fullTaskListSource = LazyKt.lazy(() -> new TaskBriefListSource("full"));
    @NotNull
    public static final Lazy searchResultSource = LazyKt.lazy(SearchResultSource::new);
    /**
     * This is a second SearchResultSource, separate from searchResultSource. findTaskBrief
     * searches searchResultSource first, then this one.
     */
    @NotNull
    public static final Lazy recSearchResultSource = LazyKt.lazy(SearchResultSource::new);
    /**
     * This one is built eagerly, unlike the Lazy sources. findTaskBrief reads only the list stored
     * under its current ranking key.
     */
    @NotNull
    public static final RankingTaskRepository rankingTaskCache = new RankingTaskRepository();
    /**
     * Task id to PaintingTaskRepository. cacheTaskBrief, cacheTaskById, getPaintingTask and
     * getPaintingTaskProgress add entries, and nothing in this class removes one.
     */
    @NotNull
    public static LinkedHashMap paintingTaskCache = new LinkedHashMap<>();
    @NotNull
    public static final TaskRegistry taskRegistry = new TaskRegistry();
    @NotNull
    public static final Lazy eventRepository = LazyKt.lazy(EventRepository::new);
    @NotNull
    public static final Lazy latestTaskSource = LazyKt.lazy(() -> new LatestTaskSource("latest"));
    @NotNull
    public static final Lazy historyTaskSource = LazyKt.lazy(() -> new LatestTaskSource("history"));
    @NotNull
    public static final Lazy moduleListSource = LazyKt.lazy(ModuleListSource::new);
    @NotNull
    public static final Lazy extraTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("extra"));
    @NotNull
    public static final Lazy reserveTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("reserve"));
    @NotNull
    public static final Lazy spareTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("spare"));
    @NotNull
    public static final Lazy standbyTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("standby"));
    @NotNull
    public static final Lazy newsInfoSource = LazyKt.lazy(NewsInfoSource::new);
    @NotNull
    public static final Lazy dailyModuleSource = LazyKt.lazy(() -> new DailyModuleSource("daily"));
    /**
     * Key to CardEventCache, added by getCardEventLiveData.
     */
    @NotNull
    public static LinkedHashMap cardEventCaches = new LinkedHashMap<>();
    /**
     * Key to PuzzleEventTask, added by getPuzzleEventLiveData.
     */
    @NotNull
    public static LinkedHashMap puzzleEventCaches = new LinkedHashMap<>();
    /**
     * Key to BadgeEventCache, added by getBadgeEventLiveData.
     */
    @NotNull
    public static LinkedHashMap badgeEventCaches = new LinkedHashMap<>();
    @NotNull
    public static final Lazy backupTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("backup"));
    /**
     * Badge id to BadgeRepository, added by getBadgeLiveData.
     */
    @NotNull
    public static LinkedHashMap badgeCaches = new LinkedHashMap<>();
    /**
     * Task list key to DailyTaskListRepository, added by getTaskListLiveData.
     */
    @NotNull
    public static final LinkedHashMap taskListCaches = new LinkedHashMap<>();
    @NotNull
    public static final Lazy recommendTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("recommend"));
    @NotNull
    public static final Lazy searchTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("search"));
    @NotNull
    public static final Lazy puzzleTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("puzzle"));
    @NotNull
    public static final Lazy auxTaskSource = LazyKt.lazy(() -> new TaskBriefListSource("aux"));

    /** Task list key to the list's layout type (ori_layout) that its last loaded page reported. */
    @NotNull
    public static final LinkedHashMap<String, Integer> themeCaches = new LinkedHashMap<>();

    /** Tasks whose saved state is being written, restarted or deleted. */
    @NotNull
    public static final TaskLockSet syncLock = new TaskLockSet();

    /** The Facebook event list, requested when first read. */
    public static final Lazy<FbEventListViewModel> dailyCacheA = LazyKt.lazy(FbEventListViewModel::new);

    /** The events tab's event list, requested when first read. */
    public static final Lazy<EventListLoader> dailyCacheB = LazyKt.lazy(EventListLoader::new);

    /** The first page of all events, requested when first read. */
    public static final Lazy<EventListViewModel2> dailyCacheC = LazyKt.lazy(() -> new EventListViewModel2(0));

    /** The default recommended event, requested when first read. */
    public static final Lazy<RecommendedEventLoader> dailyCacheD = LazyKt.lazy(() -> new RecommendedEventLoader("tNw9z9He_V"));

    /** Event loaders by event key, kept for the process. */
    public static final LinkedHashMap<String, RecommendedEventLoader> eventCaches = new LinkedHashMap<>();

    /**
     * Remembers that the task of this module waits for its unlock ad; a later unlock of the module
     * replaces it.
     */
    public static void savePendingUnlock(@NotNull String moduleKey, @NotNull String taskId) {
        pendingUnlocks.put(moduleKey, taskId);
    }

    /**
     * The store holds no fields of its own; every method reads or writes the static fields of
     * PaintingTaskManager. Only getImportedTaskIds, getCompletedTaskStatus and eventDataForEventId
     * need an instance, and the rest are static.
     */
    public static final class PaintingTaskStore {

        /**
         * Marks the task whose enter ad is shown next.
         */
        public static void saveNextShowTask(@NotNull PaintingTaskStore store, @NotNull Application appContext, @NotNull String taskId) {
            // This overwrites any earlier id, and nothing in this class sets it back to null.
            nextShowTaskId = taskId;
        }

        /**
         * Hands the ids of every task with a local resource row (collected or not) to the callback
         * on the main thread; the table is read on the io scheduler. A failed read gives a null set
         * and the error.
         */
        public final void getImportedTaskIds(@NotNull Function2<? super Set<String>, ? super Throwable, Unit> callback) {
            // Ids read with argument 1 go in first. The LinkedHashSet keeps that order and holds
            // an id returned by both reads only once. The Disposable is not kept, so the callback
            // runs whenever the read finishes.
            Single.fromCallable(() -> {
                Set<String> ids = new LinkedHashSet<>();
                ids.addAll((List<String>) PaintingTaskHelper.getCollectedIds(1));
                ids.addAll((List<String>) PaintingTaskHelper.getCollectedIds(0));
                return ids;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    ids -> callback.invoke(ids, null),
                    error -> callback.invoke(null, error));
        }

        /**
         * Of the given task ids, hands the collected ones to the callback on the main thread; the
         * table is read on the io scheduler.
         */
        public final void getCompletedTaskStatus(@NotNull Set<String> taskIds, @NotNull PaintingTaskHelper.ResultCallback<Set<String>> callback) {
            Single.fromCallable(() -> {
                Set<String> collected = new LinkedHashSet<>((List<String>) PaintingTaskHelper.getCollectedIds(1));
                // Only ids present in both survive, in the table's order rather than the
                // argument's. For example, taskIds {a, c} and collected [c, b, a] give {c, a}. An
                // empty taskIds gives an empty set.
                collected.retainAll(taskIds);
                return collected;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    callback::onSuccess,
                    callback::onError);
        }

        /**
         * The event with this key, fetched once per process; later calls share the same LiveData.
         */
        @NotNull
        public MutableLiveData<Resource<EventItem>> eventDataForEventId(@NotNull String eventId) {
            // These maps are plain LinkedHashMaps, so this check-then-put, like the other
            // create-on-miss getters, gives one instance per key only when callers share one
            // thread. Two threads asking for a new key at once can each create a loader.
            RecommendedEventLoader loader = eventCaches.get(eventId);
            if (loader == null) {
                loader = new RecommendedEventLoader(eventId);
                eventCaches.put(eventId, loader);
            }
            return (MutableLiveData) loader.liveData;
        }

        @NotNull
        public static LatestTaskSource getLatestTaskSource() {
            return (LatestTaskSource) PaintingTaskManager.latestTaskSource.getValue();
        }

        @NotNull
        public static LatestTaskSource getHistoryTaskSource() {
            return (LatestTaskSource) PaintingTaskManager.historyTaskSource.getValue();
        }

        public static PaintingTaskRepository createTaskResource(Application appContext, String id, PaintingTaskBrief brief) {
            // The legacy check runs first, so it wins even when the new flow is also enabled. A
            // repository is returned only on the new-flow path; every other combination throws.
            if (FeatureFlags.isLegacy()) {
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(id, "id");
                throw new RuntimeException("Should not be here");
            }
            if (FeatureFlags.isNewFlowEnabled()) {
                // Every call on this path builds a new repository. cacheTaskBrief, cacheTaskById,
                // getPaintingTask and getPaintingTaskProgress check paintingTaskCache first, so
                // each id gets one repository.
                return new PaintingTaskRepository(appContext, id, brief);
            }
            if (FeatureFlags.isNeverEnabled()) {
                Intrinsics.checkNotNullParameter(appContext, "appContext");
                Intrinsics.checkNotNullParameter(id, "id");
                throw new RuntimeException("Should not be here");
            }
            throw new RuntimeException("Should not be here");
        }

        public static void cacheTaskBrief(@NotNull Application appContext, @NotNull PaintingTaskBrief taskBrief) {
            Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
            String id = taskBrief.getId();
            // Create-if-absent: an existing repository is kept as is, and the passed brief does
            // not replace its brief.
            if (PaintingTaskManager.paintingTaskCache.get(id) != null) {
                return;
            }
            PaintingTaskRepository paintingTaskRepository = createTaskResource(appContext, id, taskBrief);
            PaintingTaskManager.paintingTaskCache.put(id, paintingTaskRepository);
        }

        public static void cacheTaskById(@NotNull Application appContext, @NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            if (PaintingTaskManager.paintingTaskCache.get(id) != null) {
                return;
            }
            // The brief is resolved from the loaded sources at creation time, so a repository
            // created before those sources load keeps a null brief.
            PaintingTaskRepository paintingTaskRepository = createTaskResource(appContext, id, findTaskBrief(id));
            PaintingTaskManager.paintingTaskCache.put(id, paintingTaskRepository);
        }

        public static void refreshAllTaskLists() {
            // Every registered task list source is refreshed with true.
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.taskListSources.entrySet()) {
                ((PaintingTaskListViewModel) entry.getValue()).refreshTaskList(true);
            }
        }

        public static void refreshModule(@NotNull String moduleKey) {
            Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
            // Either cache may be missing for a key; each one that exists is refreshed on its own.
            TaskListViewModel2 moduleCache = (TaskListViewModel2) PaintingTaskManager.moduleCaches.get(moduleKey);
            if (moduleCache != null) {
                moduleCache.refreshTaskList(true);
            }
            ModuleEventCache moduleEventCache = (ModuleEventCache) PaintingTaskManager.moduleEventCaches.get(moduleKey);
            if (moduleEventCache != null) {
                moduleEventCache.refresh(true);
            }
        }

        /**
         * Each source is refreshed only if it was already created, so this call never forces a
         * lazy source into existence.
         */
        public static void refreshInitializedSources() {
            // Only these four sources are refreshed. Latest, history, module list, news and the
            // keyed task list sources are left alone here.
            if (PaintingTaskManager.searchTaskSource.isInitialized()) {
                getSearchTaskSource().refresh();
            }
            if (PaintingTaskManager.fullTaskListSource.isInitialized()) {
                getFullTaskListSource().refresh();
            }
            if (PaintingTaskManager.recommendTaskSource.isInitialized()) {
                getRecommendTaskSource().refresh();
            }
            if (PaintingTaskManager.puzzleTaskSource.isInitialized()) {
                getPuzzleTaskSource().refresh();
            }
        }

        public static void uploadModuleEvent(@NotNull String moduleId, @NotNull ArrayList resIdList) {
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            ModuleEventTask task = new ModuleEventTask(moduleId, resIdList);
            // The event task runs on the IO scheduler and its result is handled on the main
            // thread.
            Observable<Boolean> job = Observable.fromCallable(task).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            job.observeOn(mainScheduler).subscribe(new ModuleEventConsumer());
        }

        public static void uploadTaskEvent(@NotNull String taskId, @NotNull String taskListKey, boolean isLegacySource, int taskIndex, boolean isResourceLoaded) {
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
            TaskEventTask task = new TaskEventTask(taskId, taskListKey, isLegacySource, taskIndex, isResourceLoaded);
            // The event task runs on the IO scheduler and its result is handled on the main
            // thread.
            Observable<Boolean> job = Observable.fromCallable(task).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            job.observeOn(mainScheduler).subscribe(new TaskEventConsumer());
        }

        /**
         * LiveData.setValue below must run on the main thread, so this method must too. When
         * ensureValidTaskId rejects the id it throws before anything changes, even for an id with
         * no cached repository.
         */
        public static void onTaskResourceDownloaded(@NotNull String taskId) {
            AppLog.debug(PaintingTaskManager.TAG, "downloadComplete, taskId: " + taskId);
            ensureValidTaskId(taskId);
            PaintingTaskRepository cacheTaskResource = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(taskId);
            // A download for an id that has no cached repository is ignored.
            if (cacheTaskResource == null) {
                return;
            }
            AppLog.debug("PaintingTaskResource", "handleTaskResourceDownloadResult, id: " + cacheTaskResource.getTaskId());
            // Progress is set to 90 before the load, and the task LiveData gets a success value
            // with null data before the resource is read.
            cacheTaskResource.setProgress(90);
            // An empty id stops the load: an error value is posted and the problem is reported,
            // and no loader is started.
            if (TextUtils.isEmpty(cacheTaskResource.getTaskId())) {
                cacheTaskResource.taskLiveData.setValue(Resource.ResourceFactory.error((PaintingTask) null, "Invalid data"));
                ErrorReporter.report(new RuntimeException("handleTaskResourceDownloadResult invalid data: id is empty"));
            } else {
                // Any running job of this repository is disposed before a new loader is
                // subscribed, so the older job is stopped before the new one starts.
                io.reactivex.disposables.Disposable job = cacheTaskResource.getResourceDisposable();
                if (job != null && !job.isDisposed()) {
                    job.dispose();
                }
                cacheTaskResource.taskLiveData.setValue(Resource.ResourceFactory.success((PaintingTask) null));
                // The repository reads the downloaded package on the IO scheduler and posts the
                // task on the main thread.
                cacheTaskResource.handleTaskResource(true);
            }
        }

        @NotNull
        public static MutableLiveData getBadgeLiveData(@NotNull String badgeId) {
            Intrinsics.checkNotNullParameter(badgeId, "badgeId");
            // Create-on-miss: every caller asking for the same badge id shares one LiveData.
            // Entries are never removed in this class.
            BadgeRepository cached = (BadgeRepository) PaintingTaskManager.badgeCaches.get(badgeId);
            if (cached != null) {
                return cached.badgeLiveData;
            }
            BadgeRepository created = new BadgeRepository(badgeId);
            PaintingTaskManager.badgeCaches.put(badgeId, created);
            return created.badgeLiveData;
        }

        @NotNull
        public static MutableLiveData getBadgeEventLiveData(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Same create-on-miss rule: one shared LiveData per key.
            BadgeEventCache cached = (BadgeEventCache) PaintingTaskManager.badgeEventCaches.get(key);
            if (cached != null) {
                return cached.liveData;
            }
            BadgeEventCache created = new BadgeEventCache(key);
            PaintingTaskManager.badgeEventCaches.put(key, created);
            return created.liveData;
        }

        @NotNull
        public static MutableLiveData getCardEventLiveData(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Same create-on-miss rule: one shared LiveData per key.
            CardEventCache cached = (CardEventCache) PaintingTaskManager.cardEventCaches.get(key);
            if (cached != null) {
                return cached.liveData;
            }
            CardEventCache created = new CardEventCache(key);
            PaintingTaskManager.cardEventCaches.put(key, created);
            return created.liveData;
        }

        public static DailyModuleSource getDailyModuleSource() {
            return (DailyModuleSource) PaintingTaskManager.dailyModuleSource.getValue();
        }

        @NotNull
        public static EventRepository getEventRepository() {
            return (EventRepository) PaintingTaskManager.eventRepository.getValue();
        }

        /**
         * The task list the discover page's exhibition and lucky-flop pictures are picked from
         * (the default list of active users); its Done pictures are marked on that page.
         */
        @NotNull
        public static MutableLiveData getTaskLiveData() {
            // The key is read from remote config on each call. A changed key returns a different
            // shared LiveData, and the old one stays cached.
            return getTaskListLiveData(com.norsalix.art.utils.FirebaseRemoteConfigManager.instance.getActiveUserDefaultTaskListKey());
        }

        @NotNull
        public static MutableLiveData getTaskListLiveData(@NotNull String taskListKey) {
            Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
            LinkedHashMap caches = PaintingTaskManager.taskListCaches;
            // Same create-on-miss rule: one shared LiveData per task list key.
            DailyTaskListRepository cached = (DailyTaskListRepository) caches.get(taskListKey);
            if (cached != null) {
                return cached.taskListLiveData;
            }
            DailyTaskListRepository created = new DailyTaskListRepository(taskListKey);
            caches.put(taskListKey, created);
            return created.taskListLiveData;
        }

        /**
         * Runs a blocking database query, so it must be called off the main thread.
         */
        @WorkerThread
        public static int countDownloadedTasks(@NotNull String taskListKey) {
            Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
            PaintingTaskHelper helper = PaintingTaskHelper.INSTANCE;
            ThemeInfoDaoImpl dao = (ThemeInfoDaoImpl) PaintingDaoProvider.Companion.getDatabase().moduleThemeDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM module_theme_info WHERE id = ?", 1);
            query.bindString(1, taskListKey);
            // This throws when called from inside a suspending Room transaction.
            dao.__db.assertNotSuspendingTransaction();
            // The single-row read runs inside a transaction that is marked successful before the
            // cursor closes. The cursor and the pooled query are released in the inner finally,
            // and the transaction ends in the outer one.
            dao.__db.beginTransaction();
            int count;
            ModuleThemeInfo themeInfo;
            try {
                RoomDatabase database = dao.__db;
                themeInfo = null;
                count = 0;
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // getColumnIndexOrThrow throws when the table lacks either column. That
                    // exception leaves through both finally blocks, and the transaction ends
                    // without being marked successful.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
                    // Only the first row for this id is read. With no row, themeInfo stays null
                    // and the method returns 0.
                    if (cursor.moveToFirst()) {
                        // A null id or task_id_list column reaches ModuleThemeInfo as null.
                        String themeId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String taskIdList = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
                        themeInfo = new ModuleThemeInfo(themeId, taskIdList);
                    }
                    dao.__db.setTransactionSuccessful();
                } finally {
                    cursor.close();
                    query.release();
                }
            } finally {
                dao.__db.endTransaction();
            }
            if (themeInfo != null) {
                // Each done state that matches a task id adds one, so duplicates count more than
                // once. For example, task ids [a, b] and done ids [a, a, b] give 3, not 2.
                ArrayList taskIds = themeInfo.getTaskIds();
                if (!taskIds.isEmpty()) {
                    // The flag check sits inside the non-empty branch. A missing row or an empty
                    // task id list therefore returns 0 without throwing, even with the
                    // never-enabled flag on.
                    if (FeatureFlags.isNeverEnabled()) {
                        throw new RuntimeException("Should not be here");
                    }
                    // Done ids are collected into a list once, so the nested scan costs task ids
                    // times done states comparisons.
                    ArrayList doneStates = PaintingTaskHelper.getExecuteStatesByStatus(ExecuteStatus.Done);
                    // The list is presized to the size of doneStates. The default 10 applies only
                    // when the argument is not a Collection.
                    ArrayList doneIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(doneStates, 10));
                    for (ExecuteState state : (ArrayList<ExecuteState>) doneStates) {
                        doneIds.add(state.executeStateId);
                    }
                    for (String taskId : (ArrayList<String>) taskIds) {
                        for (String doneId : (ArrayList<String>) doneIds) {
                            if (Intrinsics.areEqual(doneId, taskId)) {
                                count++;
                            }
                        }
                    }
                }
            }
            return count;
        }

        @NotNull
        public static TaskBriefListSource getSearchTaskSource() {
            return (TaskBriefListSource) PaintingTaskManager.searchTaskSource.getValue();
        }

        @NotNull
        public static MutableLiveData getRecommendTaskLiveData() {
            // Reading this creates the recommend source, so refreshInitializedSources refreshes it
            // from then on.
            return getRecommendTaskSource().liveData;
        }

        @NotNull
        public static TaskBriefListSource getRecommendTaskSource() {
            return (TaskBriefListSource) PaintingTaskManager.recommendTaskSource.getValue();
        }

        public static SearchResultSource getRecommendSearchSource() {
            return (SearchResultSource) PaintingTaskManager.recSearchResultSource.getValue();
        }

        @NotNull
        public static TaskBriefListSource getFullTaskListSource() {
            return (TaskBriefListSource) PaintingTaskManager.fullTaskListSource.getValue();
        }

        @NotNull
        public static TaskBriefListSource getPuzzleTaskSource() {
            return (TaskBriefListSource) PaintingTaskManager.puzzleTaskSource.getValue();
        }

        @NotNull
        public static void ensureValidTaskId(@NotNull String taskId) {
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            // Returns normally unless the never-enabled flag is on.
            if (FeatureFlags.isNeverEnabled()) {
                throw new RuntimeException("Should not be here");
            }
        }

        @NotNull
        public static MutableLiveData getModuleLiveData(int type, @NotNull String moduleKey) {
            Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
            LinkedHashMap caches = PaintingTaskManager.moduleCaches;
            // The type argument is used only when the cache is first created. A later call with
            // another type for the same key returns the existing LiveData.
            TaskListViewModel2 cached = (TaskListViewModel2) caches.get(moduleKey);
            if (cached != null) {
                return cached.resultLiveData;
            }
            TaskListViewModel2 created = new TaskListViewModel2(moduleKey, type);
            caches.put(moduleKey, created);
            return created.resultLiveData;
        }

        @NotNull
        public static ModuleListSource getModuleListSource() {
            return (ModuleListSource) PaintingTaskManager.moduleListSource.getValue();
        }

        public static NewsInfoSource getNewsInfoSource() {
            return (NewsInfoSource) PaintingTaskManager.newsInfoSource.getValue();
        }

        public static MutableLiveData getPaintingTask(PaintingTaskStore store, Application appContext, String id) {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(id, "id");
            // Runs before the cache lookup, so a rejected id throws before any repository is
            // created.
            ensureValidTaskId(id);
            PaintingTaskRepository cacheTaskResource = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(id);
            AppLog.debug(PaintingTaskManager.TAG, "getPaintingTask, cacheTaskResource: " + cacheTaskResource + "  | " + (String) null);
            MutableLiveData<Resource<PaintingTask>> taskLiveData;
            // A cached repository is loaded again on every call, and all three flag branches do
            // the same thing. A newly created repository is cached but not loaded here.
            if (cacheTaskResource != null) {
                if (FeatureFlags.isNeverEnabled()) {
                    if (FeatureFlags.isProgressEnabled()) {
                        cacheTaskResource.handleTaskResource();
                        taskLiveData = cacheTaskResource.taskLiveData;
                    } else {
                        cacheTaskResource.handleTaskResource();
                        taskLiveData = cacheTaskResource.taskLiveData;
                    }
                } else {
                    cacheTaskResource.handleTaskResource();
                    taskLiveData = cacheTaskResource.taskLiveData;
                }
            } else {
                // createTaskResource throws unless the new flow is on and legacy is off. On a
                // throw nothing is put in the cache, so every later call scans all sources again
                // and throws again.
                PaintingTaskRepository created = createTaskResource(appContext, id, findTaskBrief(id));
                PaintingTaskManager.paintingTaskCache.put(id, created);
                taskLiveData = created.taskLiveData;
            }
            return taskLiveData;
        }

        // Looks the brief up in every cached source, in a fixed order, and returns the first match.
        @Nullable
        public static PaintingTaskBrief findTaskBrief(@NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            PaintingTaskRepository cached = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(id);
            PaintingTaskBrief brief = null;
            // A cached repository with a non-null brief short-circuits every other source.
            if ((cached != null ? cached.getTaskBrief() : null) != null) {
                PaintingTaskRepository cachedAgain = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(id);
                return cachedAgain != null ? cachedAgain.getTaskBrief() : brief;
            }
            // News is searched only when the news module flag is on. A news entry whose brief or
            // brief id is null never matches a real id.
            Boolean enableNewsModule = BooleanConstants.enableNewsModule;
            Intrinsics.checkNotNullExpressionValue(enableNewsModule, "enableNewsModule");
            if (enableNewsModule) {
                // getNewsInfoSource() calls Lazy.getValue, so with the news flag on, a lookup
                // creates the news source if it does not exist yet.
                Resource newsResource = getNewsInfoSource().liveData.getValue();
                List newsList;
                if (newsResource != null) {
                    newsList = (List) newsResource.data;
                } else {
                    newsList = null;
                }
                PaintingTaskBrief newsBrief;
                newsFound: {
                    newsMissing: {
                        if (newsList != null) {
                            Iterator iterator = newsList.iterator();
                            NewsInfo info;
                            String briefId;
                            do {
                                if (!iterator.hasNext()) {
                                    break newsMissing;
                                }
                                info = (NewsInfo) iterator.next();
                                PaintingTaskBrief infoBrief = info.getPaintingTaskBrief();
                                if (infoBrief == null || (briefId = infoBrief.getId()) == null) {
                                    briefId = "";
                                }
                            } while (!Intrinsics.areEqual(briefId, id));
                            newsBrief = info.getPaintingTaskBrief();
                            break newsFound;
                        }
                    }
                    newsBrief = null;
                }
                if (newsBrief != null) {
                    return newsBrief;
                }
            }
            LinkedHashMap moduleCaches = PaintingTaskManager.moduleCaches;
            BannerThemes.Companion bannerCompanion = BannerThemes.Companion;
            TaskListViewModel2 moduleCache = (TaskListViewModel2) moduleCaches.get(bannerCompanion.getTaskKey());
            LiveData moduleLiveData;
            Resource moduleResource;
            // Only the module cached under the current banner id is searched here. The other
            // module caches are scanned later in the loop over moduleCaches.
            if (moduleCache != null && (moduleLiveData = moduleCache.resultLiveData) != null) {
                moduleResource = (Resource) moduleLiveData.getValue();
            } else {
                moduleResource = null;
            }
            // The banner module is checked before the daily module, the search results and every
            // other cache, so its copy of a brief wins over theirs.
            if ((moduleResource != null ? (PagedList) moduleResource.data : null) != null) {
                for (PaintingTaskBrief candidate : (PagedList<PaintingTaskBrief>) moduleResource.data) {
                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                        return candidate;
                    }
                }
                // The fragment's current brief is tried only when the banner module already holds
                // loaded data. With no banner data this fallback is skipped.
                PaintingTaskBrief currentBrief = PaintingTaskFragment.selectedTask;
                if (currentBrief != null && Intrinsics.areEqual(currentBrief.getId(), id)) {
                    return PaintingTaskFragment.selectedTask;
                }
            }
            Boolean enableBadgeDailyModule = BooleanConstants.enableBadgeDailyModule;
            Intrinsics.checkNotNullExpressionValue(enableBadgeDailyModule, "enableBadgeDailyModule");
            if (enableBadgeDailyModule) {
                // The same holds for the daily module source: with the badge daily flag on, this
                // lookup creates it. A null item in the list is skipped rather than matched.
                Resource dailyResource = getDailyModuleSource().liveData.getValue();
                AbstractCollection dailyList;
                if (dailyResource != null) {
                    dailyList = (PagedList) dailyResource.data;
                } else {
                    dailyList = null;
                }
                if (dailyList != null) {
                    Iterator iterator = dailyList.iterator();
                    while (true) {
                        PaintingTaskBrief candidate;
                        if (iterator.hasNext()) {
                            candidate = (PaintingTaskBrief) iterator.next();
                            String candidateId;
                            if (candidate == null || (candidateId = candidate.getId()) == null) {
                                candidateId = "";
                            }
                            if (!Intrinsics.areEqual(candidateId, id)) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        if (candidate != null) {
                            return candidate;
                        }
                        break;
                    }
                }
            }
            // The search and recommend-search getters call getValue(), so they create their
            // sources if needed. The full list, module list, latest and history sources are read
            // only when already initialized, so a lookup never creates them.
            Resource searchResource = getSearchResultSource().getLiveData().getValue();
            if ((searchResource != null ? (SearchResult) searchResource.data : null) != null) {
                SearchResult searchResult = (SearchResult) searchResource.data;
                for (PaintingTaskBrief candidate : searchResult.getSearchList()) {
                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                        return candidate;
                    }
                }
                for (PaintingTaskBrief candidate : searchResult.getRecList()) {
                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                        return candidate;
                    }
                }
            }
            Resource recommendSearchResource = getRecommendSearchSource().getLiveData().getValue();
            if ((recommendSearchResource != null ? (SearchResult) recommendSearchResource.data : null) != null) {
                SearchResult searchResult = (SearchResult) recommendSearchResource.data;
                for (PaintingTaskBrief candidate : searchResult.getSearchList()) {
                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                        return candidate;
                    }
                }
                for (PaintingTaskBrief candidate : searchResult.getRecList()) {
                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                        return candidate;
                    }
                }
            }
            if (PaintingTaskManager.fullTaskListSource.isInitialized()) {
                Resource fullListResource = getFullTaskListSource().liveData.getValue();
                if (fullListResource != null) {
                    PaintingTaskBriefList briefList = (PaintingTaskBriefList) fullListResource.data;
                    if (briefList != null) {
                        Iterable fullList = briefList.getFullList();
                        if (fullList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) fullList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            // Entries are scanned in the order their keys were first requested, and the first
            // match wins. If lists A and B both hold id x and A was requested first, A's brief
            // object is returned.
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.taskListSources.entrySet()) {
                Resource entryResource = ((PaintingTaskListViewModel) entry.getValue()).stateLiveData.getValue();
                if (entryResource != null) {
                    Iterable pagedList = (PagedList) entryResource.data;
                    if (pagedList != null) {
                        for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) pagedList) {
                            if (Intrinsics.areEqual(candidate.getId(), id)) {
                                return candidate;
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.cardEventCaches.entrySet()) {
                Resource entryResource = ((CardEventCache) entry.getValue()).liveData.getValue();
                if (entryResource != null) {
                    CardEventInfo cardEventInfo = (CardEventInfo) entryResource.data;
                    if (cardEventInfo != null) {
                        Iterable resList = cardEventInfo.getResList();
                        if (resList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) resList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.puzzleEventCaches.entrySet()) {
                Resource entryResource = ((PuzzleEventTask) entry.getValue()).liveData.getValue();
                if (entryResource != null) {
                    PuzzleEventInfo puzzleEventInfo = (PuzzleEventInfo) entryResource.data;
                    if (puzzleEventInfo != null) {
                        Iterable resList = puzzleEventInfo.getResList();
                        if (resList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) resList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.badgeEventCaches.entrySet()) {
                Resource entryResource = ((BadgeEventCache) entry.getValue()).liveData.getValue();
                if (entryResource != null) {
                    BadgeEventInfo badgeEventInfo = (BadgeEventInfo) entryResource.data;
                    if (badgeEventInfo != null) {
                        Iterable resList = badgeEventInfo.getResList();
                        if (resList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) resList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.badgeCaches.entrySet()) {
                Resource entryResource = ((BadgeRepository) entry.getValue()).badgeLiveData.getValue();
                if (entryResource != null) {
                    Badge badge = (Badge) entryResource.data;
                    if (badge != null) {
                        Iterable resList = badge.getResList();
                        if (resList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) resList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.taskListCaches.entrySet()) {
                Resource entryResource = ((DailyTaskListRepository) entry.getValue()).taskListLiveData.getValue();
                if (entryResource != null) {
                    PaintingTaskBriefList briefList = (PaintingTaskBriefList) entryResource.data;
                    if (briefList != null) {
                        Iterable fullList = briefList.getFullList();
                        if (fullList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) fullList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            if (PaintingTaskManager.moduleListSource.isInitialized()) {
                Resource moduleListResource = getModuleListSource().moduleLiveData.getValue();
                if (moduleListResource != null) {
                    ModuleList moduleList = (ModuleList) moduleListResource.data;
                    if (moduleList != null) {
                        Iterable modulesList = moduleList.getModulesList();
                        if (modulesList != null) {
                            Iterator iterator = modulesList.iterator();
                            while (iterator.hasNext()) {
                                for (PaintingTaskBrief candidate : ((com.norsalix.art.model.Module) iterator.next())
                                        .getItems()) {
                                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                                        return candidate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The banner key's entry is scanned again here, together with every other module key,
            // in first-request order.
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.moduleCaches.entrySet()) {
                Resource entryResource = ((TaskListViewModel2) entry.getValue()).resultLiveData.getValue();
                if (entryResource != null) {
                    Iterable pagedList = (PagedList) entryResource.data;
                    if (pagedList != null) {
                        for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) pagedList) {
                            if (Intrinsics.areEqual(candidate.getId(), id)) {
                                return candidate;
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.moduleEventCaches.entrySet()) {
                Resource entryResource = ((ModuleEventCache) entry.getValue()).liveData.getValue();
                if (entryResource != null) {
                    ModuleEvent moduleEvent = (ModuleEvent) entryResource.data;
                    if (moduleEvent != null) {
                        Iterable groupList = moduleEvent.getGroupList();
                        if (groupList != null) {
                            for (Group group : (Iterable<Group>) groupList) {
                                Iterable coloringList = group.getColoringList();
                                if (coloringList != null) {
                                    for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) coloringList) {
                                        if (Intrinsics.areEqual(candidate.getId(), id)) {
                                            return candidate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.recTaskBriefCaches.entrySet()) {
                Resource entryResource = ((RecommendTaskViewModel) entry.getValue()).taskResource.getValue();
                if (entryResource != null) {
                    RecTaskBriefList recList = (RecTaskBriefList) entryResource.data;
                    if (recList != null) {
                        Iterable fullList = recList.getFullList();
                        if (fullList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) fullList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.similarResourceCaches.entrySet()) {
                Resource entryResource = ((SimilarListResource) entry.getValue()).resultLiveData.getValue();
                if (entryResource != null) {
                    SimilarResource similarResource = (SimilarResource) entryResource.data;
                    if (similarResource != null) {
                        Iterable resultList = similarResource.getResultList();
                        if (resultList != null) {
                            for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) resultList) {
                                if (Intrinsics.areEqual(candidate.getId(), id)) {
                                    return candidate;
                                }
                            }
                        }
                    }
                }
            }
            RankingTaskRepository rankingRepository = PaintingTaskManager.rankingTaskCache;
            // Only the ranking list stored under the current ranking key is searched; lists stored
            // under other keys are ignored.
            RankingTaskList rankingList = rankingRepository.rankingCache.get(rankingRepository.currentRankingKey);
            if (rankingList != null) {
                Iterable resources = rankingList.getResources();
                if (resources != null) {
                    for (PaintingTaskBrief candidate : (Iterable<PaintingTaskBrief>) resources) {
                        if (Intrinsics.areEqual(candidate.getId(), id)) {
                            return candidate;
                        }
                    }
                }
            }
            ResourceStatus2 success = ResourceStatus2.SUCCESS;
            PaintingTaskBrief pagedBrief;
            pagedFound: {
                latestMissing: {
                    // Latest and history are used only when their resource status is SUCCESS, so
                    // data from a loading or failed state is never returned. Latest is checked
                    // before history.
                    if (PaintingTaskManager.latestTaskSource.isInitialized()) {
                        Resource latestResource = getLatestTaskSource().liveData.getValue();
                        if (latestResource != null && latestResource.status == success) {
                            Iterable latestList = (PagedList) latestResource.data;
                            if (latestList != null) {
                                Iterator iterator = latestList.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break latestMissing;
                                    }
                                    pagedBrief = (PaintingTaskBrief) iterator.next();
                                } while (!Intrinsics.areEqual(pagedBrief.getId(), id));
                                break pagedFound;
                            }
                        }
                    }
                }
                historyMissing: {
                    if (PaintingTaskManager.historyTaskSource.isInitialized()) {
                        Resource historyResource = getHistoryTaskSource().liveData.getValue();
                        if (historyResource != null && historyResource.status == success) {
                            Iterable historyList = (PagedList) historyResource.data;
                            if (historyList != null) {
                                Iterator iterator = historyList.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break historyMissing;
                                    }
                                    pagedBrief = (PaintingTaskBrief) iterator.next();
                                } while (!Intrinsics.areEqual(pagedBrief.getId(), id));
                                break pagedFound;
                            }
                        }
                    }
                }
                pagedBrief = null;
            }
            if (pagedBrief != null) {
                return pagedBrief;
            }
            // Returns null when no cached source holds the id. Callers then create the repository
            // with a null brief.
            return null;
        }

        @NotNull
        public static MutableLiveData getTaskListData(@NotNull String taskListKey, boolean addEventTask, boolean isLegacySource,
                boolean autoRefresh, @NotNull String from) {
            Intrinsics.checkNotNullParameter(taskListKey, "taskListKey");
            Intrinsics.checkNotNullParameter(from, "from");
            LinkedHashMap sources = PaintingTaskManager.taskListSources;
            PaintingTaskListViewModel cached = (PaintingTaskListViewModel) sources.get(taskListKey);
            if (cached != null) {
                return cached.stateLiveData;
            }
            // The flags and from are used only when the source is first created. Later calls for
            // the same key return the existing LiveData and ignore their arguments.
            PaintingTaskListViewModel created = new PaintingTaskListViewModel(taskListKey, addEventTask, isLegacySource, autoRefresh, from);
            sources.put(taskListKey, created);
            return created.stateLiveData;
        }

        public static MutableLiveData getTaskListDataSimple(PaintingTaskStore store, String taskListKey) {
            // Uses all flags false and an empty from, which apply only if no source exists yet for
            // the key.
            return getTaskListData(taskListKey, false, false, false, "");
        }

        public static MutableLiveData getPaintingTaskProgress(PaintingTaskStore store, Application appContext, String id, int flags) {
            // Bit 8 of flags selects autoLoad; for example flags 9 (8 + 1) gives true and flags 1
            // gives false. Other bits are not read here.
            boolean autoLoad = (flags & 8) != 0;
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(id, "id");
            ensureValidTaskId(id);
            PaintingTaskRepository cacheTaskResource = (PaintingTaskRepository) PaintingTaskManager.paintingTaskCache.get(id);
            AppLog.debug(PaintingTaskManager.TAG, "getPaintingTaskProgress, cacheTaskResource: " + cacheTaskResource);
            MutableLiveData<Integer> progressLiveData;
            // A new repository is created without calling load(), while a cached one is loaded
            // when progress is enabled or autoLoad is set. With progress disabled and autoLoad
            // clear, the cached progress LiveData is returned without starting a load.
            if (cacheTaskResource != null) {
                if (FeatureFlags.isProgressEnabled()) {
                    cacheTaskResource.handleTaskResource();
                    progressLiveData = cacheTaskResource.progressLiveData;
                } else {
                    if (autoLoad) {
                        cacheTaskResource.handleTaskResource();
                    }
                    progressLiveData = cacheTaskResource.progressLiveData;
                }
            } else {
                // This is the same creation path as getPaintingTask. findTaskBrief runs a full
                // source scan first, and a throw from createTaskResource leaves no cache entry.
                PaintingTaskRepository created = createTaskResource(appContext, id, findTaskBrief(id));
                PaintingTaskManager.paintingTaskCache.put(id, created);
                progressLiveData = created.progressLiveData;
            }
            return progressLiveData;
        }

        @NotNull
        public static MutableLiveData getPuzzleEventLiveData(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Same create-on-miss rule: one shared LiveData per key.
            PuzzleEventTask cached = (PuzzleEventTask) PaintingTaskManager.puzzleEventCaches.get(key);
            if (cached != null) {
                return cached.liveData;
            }
            PuzzleEventTask created = new PuzzleEventTask(key);
            PaintingTaskManager.puzzleEventCaches.put(key, created);
            return created.liveData;
        }

        public static SearchResultSource getSearchResultSource() {
            return (SearchResultSource) PaintingTaskManager.searchResultSource.getValue();
        }

        @NotNull
        public static MutableLiveData<Resource<SimilarResource>> getSimilarResourceLiveData(int taskIndex) {
            LinkedHashMap caches = PaintingTaskManager.similarResourceCaches;
            // The int is boxed to Integer both in get and in put, so the lookup and the stored key
            // match.
            SimilarListResource cached = (SimilarListResource) caches.get(taskIndex);
            if (cached != null) {
                return cached.resultLiveData;
            }
            SimilarListResource created = new SimilarListResource(taskIndex);
            Integer key = taskIndex;
            caches.put(key, created);
            return created.resultLiveData;
        }
    }

    public interface RefreshListener {
        void onStateChanged(boolean changed);
    }
}
