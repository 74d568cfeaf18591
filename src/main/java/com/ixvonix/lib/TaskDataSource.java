/*
 * Pages task briefs for one list key from the server into a paged list. loadInitial fetches pages
 * 1 through pageState.key one after another and merges them, while loadAfter fetches one further
 * page and writes its key into pageState.key, which the next initial load built on the same
 * pageState reads as its last page. Both pass the briefs through applyFilters, which sets each
 * brief's execute status from saved states and then keeps, drops and reorders briefs by list key,
 * preference, gift tables and local mode. Both may then splice placeholder briefs in at
 * remote-configured intervals, and loadState reports LOADING and then SUCCESS or ERROR.
 */
package com.ixvonix.lib;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.PushGift;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.TransferInfo;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * A key-based paging data source for [PaintingTaskBrief]
 */
public final class TaskDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {
    /**
     * Selects which list the server returns, and its exact value also switches behaviour: the
     * offline folder scan, the alternate API, the push-gift filter, the debug check and the
     * one-step offset for placeholder positions.
     */
    @NotNull
    public final String taskListKey;
    public final boolean inLibrary;
    public final boolean filterByGift;

    /**
     * Supplied by the caller: key is written by loadAfter and read by loadInitial as the last page
     * to refetch, and insertEnabled gates placeholder insertion in both load paths.
     */
    @NotNull
    public final TaskDataSourceFactory.PageState pageState;
    /**
     * Updated through postValue, which may be called from any thread, unlike setValue.
     */
    @NotNull
    public final MutableLiveData<LoadState> loadState;
    /**
     * Read once at construction; when null, insertion is off and leadingCount and insertEvery
     * default to 0.
     */
    @Nullable
    public final AccountState remoteConfig;
    /**
     * Insertion loops stop once the index falls to this value or below, so no periodic placeholder
     * lands within the leading items.
     */
    public final int leadingCount;
    /**
     * Spacing between placeholders; 0 turns off periodic insertion in both load paths.
     */
    public final int insertEvery;

    public TaskDataSource(@NotNull String taskListKey,
                          boolean inLibrary,
                          boolean filterByGift,
                          @NotNull TaskDataSourceFactory.PageState pageState,
                          @NotNull String keysForPushGifts) {
        super();
        this.taskListKey = taskListKey;
        this.inLibrary = inLibrary;
        this.filterByGift = filterByGift;
        this.pageState = pageState;
        this.loadState = new MutableLiveData<>();
        remoteConfig = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(AppContext.getContext()).getCategoryListAdBanner();
        leadingCount = remoteConfig != null ? remoteConfig.getLeadingCount() : 0;
        insertEvery = remoteConfig != null ? remoteConfig.getInsertEvery() : 0;
    }

    /**
     * Left empty, so no earlier page is ever delivered and this callback is never invoked.
     */
    @Override
    public final void loadBefore(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, PaintingTaskBrief> loadCallback) {
    }

    /**
     * Fetches the page at params.key with a blocking call. Every outcome, including an exception,
     * calls onResult with key + 1 as the next key, so a failed page yields an empty result instead
     * of stopping further paging.
     */
    @Override
    public final void loadAfter(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, PaintingTaskBrief> loadCallback) {
        Integer integer = loadParams.key;
        TaskDataSourceFactory.PageState pageState = this.pageState;
        Intrinsics.checkNotNullExpressionValue(integer, "key");
        // Recorded before the request, so a later loadInitial refetches up to this page even if
        // this request fails.
        pageState.key = integer;
        int loadSize = loadParams.requestedLoadSize;
        AppLog.info("s53", "loadAfter -> key: " + integer + ", size: " + loadSize + ' ');
        this.loadState.postValue(LoadState.LOADING);
        try {
            Call<ResultData<PaintingTaskBriefList>> call = createCall(integer.intValue(), loadSize);
            Response<ResultData<PaintingTaskBriefList>> response = call.execute();
            if (!response.isSuccessful()) {
                AppLog.error("s53", "PaintingTaskPageKeyedDataSource.onFailure " + response.message());
                loadCallback.onResult(Collections.emptyList(), integer.intValue() + 1);
                this.loadState.postValue(LoadState.ERROR);
                return;
            }

            ResultData<PaintingTaskBriefList> body = response.body();
            if (body == null) {
                AppLog.debug("s53", "Null request response");
                loadCallback.onResult(Collections.emptyList(), integer.intValue() + 1);
                this.loadState.postValue(LoadState.ERROR);
            } else {
                PaintingTaskBriefList data = body.data;
                AppLog.debug("s53", "PaintingTaskPageKeyedDataSource.data: " + data);
                // A body without data counts as success with an empty page, unlike a failed
                // response or a null body, which post ERROR.
                if (data == null) {
                    loadCallback.onResult(Collections.emptyList(), integer.intValue() + 1);
                    this.loadState.postValue(LoadState.SUCCESS);
                } else {
                    int taskType = data.getTaskType();
                    String str = this.taskListKey;
                    int taskType2 = data.getTaskType();
                    Intrinsics.checkNotNullParameter(str, "taskListKey");
                    // Caches the server's task type for this list key in shared static state read
                    // elsewhere.
                    PaintingTaskManager.themeCaches.put(str, Integer.valueOf(taskType2));
                    List<PaintingTaskBrief> fullList = applyFilters(data.getFullList());
                    AppLog.debug("s53", "loadAfter -> success: " + this.taskListKey + ' ' + fullList.size());
                    // Placeholders are skipped for an empty page, when pageState turns them off,
                    // or when the page's task type is 1.
                    if (!fullList.isEmpty() && this.pageState.insertEnabled && taskType != 1) {
                        boolean adsEnabled = false;
                        if (AdsFlags.adsEnabled && this.remoteConfig != null && this.remoteConfig.isEnabled()) {
                            adsEnabled = true;
                        }
                        // insert placeholder entries every insertEvery items, down to leadingCount
                        if (adsEnabled && this.insertEvery > 0) {
                            // Example with 25 items, insertEvery 10, leadingCount 3 and offset 0:
                            // insertCount 2 and index 20, so placeholders go in at 20 and then 10,
                            // the loop stops at 0, and the page grows to 27 items.
                            int insertCount = fullList.size() / this.insertEvery;
                            int index = insertCount * this.insertEvery;
                            ArrayList mutableList = new ArrayList(fullList);
                            int offset = 0;
                            // These two keys shift every placeholder one position later.
                            if (Intrinsics.areEqual(this.taskListKey, "") || Intrinsics.areEqual(this.taskListKey, "KmWcXonF4A")) {
                                offset = 1;
                            }
                            int tmpidx = index + offset;
                            // ArrayList.add accepts at most size as an index; with 20 items,
                            // insertEvery 10 and offset 1, index 21 is pulled back to 11.
                            if (tmpidx > fullList.size()) {
                                tmpidx -= this.insertEvery;
                            }
                            // Inserting from the highest index downward keeps each lower target
                            // index pointing at the same original item, since only items after an
                            // insert shift.
                            while (tmpidx > this.leadingCount) {
                                ((List) mutableList).add(tmpidx, new PaintingTaskBrief(null, null, null, null, null, null, null, null, null, null, 0,
                                        null, 0, 0, 0, 3, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0,
                                        0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, 0L, -32769, 2097151, null));
                                tmpidx -= this.insertEvery;
                            }
                            fullList = mutableList;
                        }
                    }

                    loadCallback.onResult(fullList, integer.intValue() + 1);
                    this.loadState.postValue(LoadState.SUCCESS);
                }
            }
        } catch (Exception e) {
            // Any exception, from the request, the filters or insertion, still completes the page
            // so the paging callback is not left unanswered.
            loadCallback.onResult(Collections.emptyList(), integer.intValue() + 1);
            this.loadState.postValue(LoadState.ERROR);
        }
    }

    /**
     * Rebuilds the list from page 1 up to pageState.key with sequential blocking calls, so after a
     * refresh the list reaches the depth loadAfter had reached. Failed or empty pages are logged
     * and skipped; only an empty merged list is reported as an error.
     */
    @Override
    public final void loadInitial(@NotNull PageKeyedDataSource.LoadInitialParams<Integer> loadParams,
                                  @NotNull PageKeyedDataSource.LoadInitialCallback<Integer, PaintingTaskBrief> initCallback) {
        int pageSize = loadParams.requestedLoadSize;
        AppLog.debug("s53", "loadInitial -> size: " + pageSize + ' ' + this.pageState.key + ' ' + this);
        this.loadState.postValue(LoadState.LOADING);

        try {
            // When the network is available, the Offline key scans local task folders instead;
            // TaskFileLoadCallback then completes initCallback and loadState, so this method
            // returns without posting a result.
            if (Intrinsics.areEqual(this.taskListKey, "Offline") && NetworkUtils.isNetworkAvailable()) {
                PaintingApplication instance = PaintingApplication.instance;
                Intrinsics.checkNotNull(instance);
                SdkInitializer3.initialize(instance, new TaskFileLoadCallback(initCallback, this));
                return;
            }
            List<PaintingTaskBrief> mutableList = new ArrayList<>();
            int maxKey = 0;
            // Overwritten by each page that has data, so the transfer entry reflects the last such
            // page.
            TransferInfo transferInfo = new TransferInfo(null, null, 0);
            // A key below 1 skips the loop, leaving the list empty and producing a load error.
            int lastPage = this.pageState.key;
            if (1 <= lastPage) {
                int pageIndex = 1;
                while (true) {
                    AppLog.debug("s53", "loadInitial -> key: " + pageIndex);
                    Call<ResultData<PaintingTaskBriefList>> call = createCall(pageIndex, pageSize);
                    Response<ResultData<PaintingTaskBriefList>> execute = call.execute();
                    int page = pageIndex;
                    if (execute.isSuccessful()) {
                        ResultData<PaintingTaskBriefList> body = execute.body();
                        if (body == null) {
                            AppLog.debug("s53", "Null request response, " + this.taskListKey + " page " + page);
                        } else {
                            PaintingTaskBriefList data = body.data;
                            AppLog.debug("s53", "PaintingTaskPageKeyedDataSource.data: " + data);
                            if (data != null) {
                                // Ends as the task type of the last page with data; a value of 1
                                // later turns insertion off.
                                maxKey = data.getTaskType();
                                transferInfo.setTransferUrl(data.getTransferUrl());
                                transferInfo.setTransferImg(data.getTransferImg());
                                // Stored one less than the served value before it is used as a
                                // list index.
                                transferInfo.setTransferIndex(data.getTransferIndex() - 1);
                                String str = this.taskListKey;
                                int taskType = data.getTaskType();
                                Intrinsics.checkNotNullParameter(str, "taskListKey");
                                PaintingTaskManager.themeCaches.put(str, Integer.valueOf(taskType));
                                mutableList.addAll(data.getFullList());
                            }
                        }
                    } else {
                        ResponseBody errorBody = execute.errorBody();
                        AppLog.error("s53", "PaintingTaskPageKeyedDataSource.onFailure " + this.taskListKey + " page " + page + ' ' + execute.code() + ' ' + (errorBody != null ? errorBody.string() : null) + ' ' + execute.message());
                    }
                    if (page == lastPage) {
                        break;
                    }
                    pageIndex = page + 1;
                }
            }
            if (mutableList.isEmpty()) {
                AppLog.debug("s53", "loadInitial -> failed: " + this.taskListKey + ' ' + this.pageState.key);
                reportLoadError(initCallback, new Throwable("list is empty"));
                return;
            }

            List<PaintingTaskBrief> taskList = applyFilters(mutableList);
            AppLog.debug("s53", "loadInitial -> success: " + this.taskListKey + ' ' + taskList.size());
            boolean insertEnabled = false;
            // Insertion requires a non-empty filtered list, insertEnabled in pageState, a task
            // type other than 1, the ads flag, an enabled remote config, and insertEvery or
            // leadingCount above 0.
            if (!(taskList.isEmpty() || !this.pageState.insertEnabled || maxKey == 1)) {
                if (AdsFlags.adsEnabled && this.remoteConfig != null && this.remoteConfig.isEnabled()) {
                    if (this.insertEvery > 0 || this.leadingCount > 0) {
                        insertEnabled = true;
                    }
                }
            }
            if (insertEnabled) {
                ArrayList tmpList = new ArrayList(taskList);
                int offset = 0;
                if (Intrinsics.areEqual(this.taskListKey, "") || Intrinsics.areEqual(this.taskListKey, "KmWcXonF4A")) {
                    offset = 1;
                }
                // placeholder entries every insertEvery items, down to leadingCount
                if (this.insertEvery > 0 && taskList.size() > this.leadingCount + this.insertEvery) {
                    int index = StringBuilders.computeOffset((taskList.size() - this.leadingCount) / this.insertEvery,
                            this.insertEvery,
                            this.leadingCount,
                            offset);
                    if (index > taskList.size()) {
                        index -= this.insertEvery;
                    }
                    // Same downward order as in loadAfter, so lower indices stay valid.
                    while (index > this.leadingCount) {
                        tmpList.add(index, new PaintingTaskBrief(null, null, null, null, null, null, null, null, null, null, 0,
                                null, 0, 0, 0, 3, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L,
                                0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, 0L, -32769, 2097151, null));
                        index -= this.insertEvery;
                    }
                }
                // one more placeholder right after the leading items
                if (this.leadingCount > 0) {
                    // Added after the periodic placeholders, so each of them at or after this
                    // index moves one place later.
                    int leadingIndex = this.leadingCount + offset;
                    // Clamped to taskList.size(), the count before insertion, which never exceeds
                    // tmpList's size; for example leadingCount 4, offset 1 and 3 items gives index
                    // 3, an append.
                    tmpList.add(leadingIndex > taskList.size() ? taskList.size() : this.leadingCount + offset,
                            new PaintingTaskBrief(null, null, null, null, null, null, null, null, null, null, 0, null,
                            0, 0, 0, 3, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null,
                            0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, 0L, -32769, 2097151, null));
                }
                taskList = tmpList;
            }

            if (!taskList.isEmpty() && transferInfo.isEnable()) {
                // Copied because applyFilters can return a sortedWith result, which is not
                // guaranteed to support add.
                taskList = CollectionsKt.toMutableList(taskList);
                int index = transferInfo.getTransferIndex();
                PaintingTaskBrief transferBrief = new PaintingTaskBrief(null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0, 0, 5, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L,
                        0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 0L, -32769, 2097151, null);
                transferBrief.setTransferImg(transferInfo.getTransferImg());
                transferBrief.setTransferUrl(transferInfo.getTransferUrl());
                // An index outside 0 to size throws, and the catch below then reports the whole
                // initial load as failed.
                taskList.add(index, transferBrief);
            }

            // Previous key 0 and next key one past the last refetched page, so loadAfter continues
            // where the refetch stopped.
            initCallback.onResult(taskList, 0, pageState.key + 1);
            loadState.postValue(LoadState.SUCCESS);
            // When NetworkUtils reports debug mode, reports a diagnostic exception if this one key
            // yields more than 10 items, naming the first brief's id.
            if (NetworkUtils.isDebugMode() && Intrinsics.areEqual(this.taskListKey, "fgkuw2dNUt") && taskList.size() > 10) {
                PaintingTaskBrief first = CollectionsKt.getOrNull(taskList, 0);
                RuntimeException runtimeException = new RuntimeException("onInit Unexpected banner reference key = "
                        + this.taskListKey + ", size = "
                        + taskList.size() + ", taskKey = "
                        + (first != null ? first.getId() : null));
                ErrorReporter.report(runtimeException);
            }
        } catch (Exception e) {
            // Failures from any page request, filtering or insertion all end here.
            reportLoadError(initCallback, e);
        }
    }

    /**
     * Returns a Call that callers run themselves with execute(); one key goes through the dev API
     * instance, read while holding the RequestManager.INSTANCE lock, and every other key through
     * getCommonApi.
     */
    public final Call<ResultData<PaintingTaskBriefList>> createCall(int page, int pageSize) {
        Call<ResultData<PaintingTaskBriefList>> call;
        if (Intrinsics.areEqual(this.taskListKey, "AldNqOY7JM")) {
            CommonApi api;
            synchronized (RequestManager.INSTANCE) {
                api = (CommonApi) RequestManager.devCommonApi.getValue();
            }
            call = CommonApi.PaintingTaskListHelper.loadPaintingTasks(api, this.taskListKey, page, pageSize);
        } else {
            call = CommonApi.PaintingTaskListHelper.loadPaintingTasks(RequestManager.INSTANCE.getCommonApi(), this.taskListKey, page, pageSize);
        }
        return call;
    }

    /**
     * Sets each brief's execute status in place, then narrows the list in three steps: push-gift
     * or completed-task selection, gift selection, then local-mode task types. The returned list
     * may be the input list or a new one.
     */
    public final List<PaintingTaskBrief> applyFilters(List<PaintingTaskBrief> list) {
        List<ExecuteState> executeStates = TaskRunner.getAllExecuteStates();
        List<ExecuteState> localExecuteStates = TaskRunner.getAllExecuteStates();
        Iterator<PaintingTaskBrief> iterator = list.iterator();
        while (iterator.hasNext()) {
            PaintingTaskBrief next = iterator.next();
            // Briefs with no saved state stay None; the first state with a matching id decides.
            ExecuteStatus executeStatus = ExecuteStatus.None;
            if (NetworkUtils.isLocalMode()) {
                Iterator<ExecuteState> localIterator = localExecuteStates.iterator();
                while (localIterator.hasNext()) {
                    ExecuteState state = localIterator.next();
                    if (Intrinsics.areEqual(state.executeStateId, next.getId())) {
                        // Enum.valueOf throws for a status name outside ExecuteStatus, and the
                        // exception reaches the calling load's catch.
                        executeStatus = ExecuteStatus.valueOf(state.status);
                        // A brief at percentage 100 counts as Done even if its saved state still
                        // says Processing.
                        if (next.getPercentage() == 100 && executeStatus == ExecuteStatus.Processing) {
                            executeStatus = ExecuteStatus.Done;
                        }
                        break;
                    }
                }
            } else {
                Iterator<ExecuteState> stateIterator = executeStates.iterator();
                while (stateIterator.hasNext()) {
                    ExecuteState state = stateIterator.next();
                    if (Intrinsics.areEqual(state.executeStateId, next.getId())) {
                        executeStatus = ExecuteStatus.valueOf(state.status);
                        if (next.getPercentage() == 100 && executeStatus == ExecuteStatus.Processing) {
                            executeStatus = ExecuteStatus.Done;
                        }
                        break;
                    }
                }
            }
            next.setExecuteStatus(executeStatus);
        }

        boolean showCompleteInLibrary = true;
        // Ends true only when inLibrary is set, the preference key exists and its stored value is
        // false; then Done briefs are removed below.
        if (!this.inLibrary || !PreferenceUtils.getDefaultPrefs().contains("prefShowCompleteInLibrary") || PreferenceUtils.getBoolean("prefShowCompleteInLibrary", false)) {
            showCompleteInLibrary = false;
        }
        // This key takes the place of the completed-task filter: only briefs listed in
        // push_gift_info are kept, so Done briefs stay.
        if (Intrinsics.areEqual(this.taskListKey, "ra3KHGX2fm")) {
            List<PushGift> pushGiftList = new ArrayList<>();
            PushGiftDaoImpl pushGiftDao = (PushGiftDaoImpl) PaintingDaoProvider.instance.getDatabase().pushGiftDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM push_gift_info\n        ORDER BY updated_time DESC\n        ",
                    0);
            // setTransactionSuccessful runs only after every row is read, and the finally blocks
            // close the cursor and release the query before the transaction ends.
            pushGiftDao.database.assertNotSuspendingTransaction();
            pushGiftDao.database.beginTransaction();
            ArrayList<PushGift> queried;
            try {
                Cursor cursor = DBUtil.query(pushGiftDao.database, query, false);
                try {
                    // getColumnIndexOrThrow throws if the table lacks the column.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
                    queried = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        long updatedTime = cursor.getLong(updatedTimeIndex);
                        queried.add(new PushGift(id, updatedTime));
                    }
                    pushGiftDao.database.setTransactionSuccessful();
                } finally {
                    cursor.close();
                    query.release();
                }
            } finally {
                pushGiftDao.database.endTransaction();
            }
            pushGiftList.addAll(queried);

            // A repeated id keeps its first insertion position but takes the last value put, which
            // with the descending query is its oldest time.
            LinkedHashMap<String, Long> pushGiftUpdateTimes = new LinkedHashMap<>();
            for (PushGift pushGift : pushGiftList) {
                pushGiftUpdateTimes.put(pushGift.giftId, pushGift.updateTime);
            }

            // filter, ignoring case
            List<PaintingTaskBrief> filtered = new ArrayList<>();
            for (PaintingTaskBrief paintingTaskBrief : list) {
                // Matching ignores case by lowercasing both sides with Locale.ROOT, so id AbC
                // matches key abc; the lowered key list is rebuilt for every brief.
                Iterable<String> keys = pushGiftUpdateTimes.keySet();
                ArrayList<String> lowerKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (String key : keys) {
                    lowerKeys.add(key.toLowerCase(Locale.ROOT));
                }
                if (lowerKeys.contains(paintingTaskBrief.getId().toLowerCase(Locale.ROOT))) {
                    filtered.add(paintingTaskBrief);
                }
            }

            // sort by update time
            list = CollectionsKt.sortedWith(filtered, new PushGiftOrderComparator<>(pushGiftUpdateTimes));

        } else if (showCompleteInLibrary) {
            ArrayList remaining = new ArrayList();
            for (Object element : list) {
                // Only Done briefs are removed; any other status remains.
                if (((PaintingTaskBrief) element).getExecuteStatus() != ExecuteStatus.Done) {
                    remaining.add(element);
                }
            }
            list = remaining;
        }
        // Runs after either branch above, so on the push-gift key both narrowings apply and this
        // one's ordering wins.
        if (this.filterByGift) {
            List<PaintingTaskBrief> filtered = new ArrayList<PaintingTaskBrief>();

            List<Gift> giftList = new ArrayList<>();
            giftList.addAll(PaintingDaoProvider.instance.getDatabase().giftDao().getAll());
            // Sorting ascending before filling the map means a repeated giftId keeps its latest
            // updated time, since later puts overwrite earlier values.
            Collections.sort(giftList, (first, second) -> Long.compare(first.giftUpdatedTime, second.giftUpdatedTime));

            LinkedHashMap<String, Long> giftUpdateTimes = new LinkedHashMap<>();
            for (Gift gift : giftList) {
                giftUpdateTimes.put(gift.giftId, gift.giftUpdatedTime);
            }

            // filter
            for (PaintingTaskBrief paintingTaskBrief: list) {
                // Unlike the push-gift match, this membership test is case-sensitive.
                if (giftUpdateTimes.keySet().contains(paintingTaskBrief.getId())) {
                    filtered.add(paintingTaskBrief);
                }
            }

            // sort by update time
            list = CollectionsKt.sortedWith(filtered, new GiftOrderComparator<>(giftUpdateTimes));
        }
        // Local mode keeps only task types 0 and 2, after all other filtering.
        if (NetworkUtils.isLocalMode()) {
            ArrayList localTasks = new ArrayList();
            for (Object element : list) {
                PaintingTaskBrief brief = (PaintingTaskBrief) element;
                if (brief.getTaskType() == 0 || brief.getTaskType() == 2) {
                    localTasks.add(element);
                }
            }
            list = localTasks;
        }
        return list;
    }

    /**
     * Completes the initial load with an empty list and keys 0 and 2, logs an event carrying the
     * list key and a reason, and posts ERROR.
     */
    public final void reportLoadError(PageKeyedDataSource.LoadInitialCallback<Integer, PaintingTaskBrief> initCallback, Throwable error) {
        initCallback.onResult(Collections.emptyList(), 0, 2);
        Bundle bundle = new Bundle();
        bundle.putString("category", this.taskListKey);
        // A null or empty message falls back to the exception's class name, and only this case
        // also sends the throwable to ErrorReporter.
        if (TextUtils.isEmpty(error.getMessage())) {
            bundle.putString("reason", error.getClass().getCanonicalName());
            ErrorReporter.report(error);
        } else {
            String reason = error.getMessage();
            int maxLength = 100;
            // Messages over 100 characters are cut to the inclusive range 0 to 99, the first 100;
            // a 150-character message keeps 100, and one of exactly 100 is kept whole.
            if (reason.length() > 100) {
                String reason2 = error.getMessage();
                if (reason2 != null) {
                    int endIndex = maxLength - 1;
                    reason = StringsKt.substring(reason2, new IntRange(0, endIndex));
                } else {
                    reason = null;
                }
                bundle.putString("reason", reason);
            } else {
                bundle.putString("reason", error.getMessage());
            }
        }
        EventLogger.logEvent(bundle, "ErrorMessage_NoData_onCreate");
        this.loadState.postValue(LoadState.ERROR);
    }
}
