/*
 * Paging source that fetches one module's painting briefs page by page through a blocking Retrofit
 * call and flattens them into one list for the adapter. Each page drops blank-dated and
 * future-dated briefs, then inserts a placeholder brief before the first item of each new month.
 * Failures of any kind still report a next key, so paging moves on instead of stalling. When
 * FeatureFlags is enabled, loadInitial takes the first brief out of the list and publishes a copy
 * of it, with saved progress, as PaintingTaskFragment.selectedTask.
 */
package com.ixvonix.lib;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefKt;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Keys are 1-based page numbers sent to getModuleItems; only forward loading is implemented.
 */
public final class PaintDailyPageKeyedDataSource extends PageKeyedDataSource<Integer, PaintingTaskBrief> {

    /**
     * Module whose items are requested for every page.
     */
    @NotNull
    public final String moduleId;

    public PaintDailyPageKeyedDataSource(@NotNull String moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Loads page key, filters and groups it, and always hands back key + 1 as the next key, even
     * for an empty or failed page.
     */
    @Override
    public final void loadAfter(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, PaintingTaskBrief> loadCallback) {
        Integer key = loadParams.key;
        int size = loadParams.requestedLoadSize;
        AppLog.info("ny2", "loadAfter -> key: " + key + ", size: " + size);
        try {
            // execute() blocks until the response arrives; the paging library calls this method
            // off the main thread.
            Response<ResultData<ModuleContentItems>> execute = RequestManager.INSTANCE.getCommonApi().getModuleItems(this.moduleId, key, size).execute();
            if (!execute.isSuccessful()) {
                AppLog.warning("ny2", "PaintDailyPageKeyedDataSource.onFailure " + execute.message());
                // An HTTP failure, a null body, null data or any exception all produce an empty
                // page that still points to the next key.
                loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
                return;
            }
            ResultData<ModuleContentItems> resultData = execute.body();
            if (resultData == null) {
                AppLog.debug("ny2", "Null request response");
                loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
                return;
            }
            ModuleContentItems moduleContentItems = resultData.data;
            AppLog.debug("ny2", "PaintDailyPageKeyedDataSource.data: " + moduleContentItems);
            if (moduleContentItems == null) {
                loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
                return;
            }
            // Dates are compared with server time, not the device clock, so the future-item
            // cut-off does not depend on the local clock.
            Date date = new Date(CommonUtils.getServerTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Removes in place from the response list, so getItems() below sees only kept briefs.
            CollectionsKt.removeAll(moduleContentItems.getItems(), new FutureDateFilter(simpleDateFormat, date));
            ArrayList arrayList = new ArrayList();
            PaintingTaskBrief first = CollectionsKt.firstOrNull(moduleContentItems.getItems());
            // Month key of the current group; an item whose key differs from this value starts a
            // new group.
            Object obj = first != null ? first.getDateMonth() : null;
            Iterator<PaintingTaskBrief> it = moduleContentItems.getItems().iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i = index + 1;
                PaintingTaskBrief item = (PaintingTaskBrief) next;
                // When the month changes, the loop looks for an entry with the item's month
                // already in the output; a placeholder is added only if none is found.
                if (!Intrinsics.areEqual(item.getDateMonth(), obj)) {
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        Object next2;
                        if (it2.hasNext()) {
                            next2 = it2.next();
                            if (!Intrinsics.areEqual(((PaintingTaskBrief) next2).getDateMonth(), item.getDateMonth())) {
                                continue;
                            }
                        } else {
                            next2 = null;
                        }
                        if (next2 == null) {
                            // Placeholder brief with an empty first field and the item's date; it
                            // is placed just ahead of the item that opens the month.
                            arrayList.add(new PaintingTaskBrief("", null, null, null, null, null, null, null, null, null, 0, item.getDate(), 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, -2050, 2097151, null));
                            // Updates the current month only when a placeholder was added.
                            obj = item.getDateMonth();
                        }
                        break;
                    }
                }
                arrayList.add(item);
                // Runs only for the first item, and only when the second item shares its month.
                if (index == 0 && moduleContentItems.getItems().size() >= 2 && Intrinsics.areEqual(moduleContentItems.getItems().get(1).getDateMonth(), item.getDateMonth())) {
                    Iterator it3 = arrayList.iterator();
                    while (true) {
                        Object next3;
                        if (it3.hasNext()) {
                            next3 = it3.next();
                            if (!Intrinsics.areEqual(((PaintingTaskBrief) next3).getDateMonth(), item.getDateMonth())) {
                                continue;
                            }
                        } else {
                            next3 = null;
                        }
                        if (next3 == null) {
                            arrayList.add(new PaintingTaskBrief("", null, null, null, null, null, null, null, null, null, 0, item.getDate(), 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, -2050, 2097151, null));
                        }
                        break;
                    }
                }
                index = i;
            }
            // Page number grows by one per call; the page size comes from the paging config.
            loadCallback.onResult(arrayList, key.intValue() + 1);
        } catch (Exception e) {
            // Catches everything the block throws, including a ParseException rethrown by the
            // filter.
            loadCallback.onResult(EmptyList.INSTANCE, key.intValue() + 1);
        }
    }

    /**
     * Left empty: pages are only appended, never prepended.
     */
    @Override
    public final void loadBefore(@NotNull PageKeyedDataSource.LoadParams<Integer> loadParams, @NotNull PageKeyedDataSource.LoadCallback<Integer, PaintingTaskBrief> loadCallback) {
    }

    /**
     * Fetches page 1 and reports previous key 0 and next key 2, so the next loadAfter request asks
     * for page 2.
     */
    @Override
    public final void loadInitial(@NotNull PageKeyedDataSource.LoadInitialParams<Integer> loadInitialParams, @NotNull PageKeyedDataSource.LoadInitialCallback<Integer, PaintingTaskBrief> loadInitialCallback) {
        int i = loadInitialParams.requestedLoadSize;
        AppLog.debug("ny2", "loadInitial -> size: " + i);
        try {
            Response<ResultData<ModuleContentItems>> execute = RequestManager.INSTANCE.getCommonApi().getModuleItems(this.moduleId, 1, i).execute();
            if (!execute.isSuccessful()) {
                AppLog.warning("ny2", "PaintDailyPageKeyedDataSource.onFailure " + execute.message());
                loadInitialCallback.onResult(EmptyList.INSTANCE, 0, 2);
                return;
            }
            ResultData<ModuleContentItems> resultData = execute.body();
            if (resultData == null) {
                AppLog.debug("ny2", "Null request response");
                loadInitialCallback.onResult(EmptyList.INSTANCE, 0, 2);
                return;
            }
            ModuleContentItems moduleContentItems = resultData.data;
            AppLog.debug("ny2", "PaintDailyPageKeyedDataSource.data: " + moduleContentItems);
            if (moduleContentItems == null) {
                loadInitialCallback.onResult(EmptyList.INSTANCE, 0, 2);
                return;
            }
            Date date = new Date(CommonUtils.getServerTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Filters the same way as loadAfter before grouping.
            CollectionsKt.removeAll(moduleContentItems.getItems(), new InitialFutureDateFilter(simpleDateFormat, date));
            ArrayList arrayList = new ArrayList();
            PaintingTaskBrief first = CollectionsKt.firstOrNull(moduleContentItems.getItems());
            Object obj = first != null ? first.getDateMonth() : null;
            Iterator<PaintingTaskBrief> it = moduleContentItems.getItems().iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = index + 1;
                PaintingTaskBrief item = (PaintingTaskBrief) next;
                if (!Intrinsics.areEqual(item.getDateMonth(), obj)) {
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        Object next2;
                        if (it2.hasNext()) {
                            next2 = it2.next();
                            if (!Intrinsics.areEqual(((PaintingTaskBrief) next2).getDateMonth(), item.getDateMonth())) {
                                continue;
                            }
                        } else {
                            next2 = null;
                        }
                        if (next2 == null) {
                            arrayList.add(new PaintingTaskBrief("", null, null, null, null, null, null, null, null, null, 0, item.getDate(), 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, -2050, 2097151, null));
                            obj = item.getDateMonth();
                        }
                        break;
                    }
                }
                arrayList.add(item);
                // Example: for items A and B in month M and C in month N, the output is [A,
                // placeholder, B, placeholder, C]. The placeholder after A is added here with no
                // existence check, and the one before C is added by the month-change branch.
                if (index == 0 && moduleContentItems.getItems().size() >= 2 && Intrinsics.areEqual(moduleContentItems.getItems().get(1).getDateMonth(), item.getDateMonth())) {
                    arrayList.add(new PaintingTaskBrief("", null, null, null, null, null, null, null, null, null, 0, item.getDate(), 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, -2050, 2097151, null));
                }
                index = i2;
            }
            // With the flag on, the first brief becomes the selected task and leaves the list; in
            // the example above the list then starts with the placeholder: [placeholder, B,
            // placeholder, C].
            if (FeatureFlags.isEnabled()) {
                if (!arrayList.isEmpty()) {
                    // Copies the first brief so that setting status, time and percentage does not
                    // change the brief held in the response list.
                    PaintingTaskBrief deepCopy = PaintingTaskBriefKt.deepCopy(moduleContentItems.getItems().get(0));
                    PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.INSTANCE;
                    // Saved execution state for this brief's id; when there is none, the copy
                    // keeps its server values.
                    ExecuteState executeState = PaintingTaskHelper.getExecuteState(moduleContentItems.getItems().get(0).getId());
                    if (executeState != null) {
                        deepCopy.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                        deepCopy.setLastUpdateTime(executeState.updatedTime);
                        // A percentage is set only for a Processing task that has at least one
                        // executed region recorded.
                        if (deepCopy.getExecuteStatus() == ExecuteStatus.Processing && (executeState.executedRegions.length() > 0 ? 1 : 0) != 0) {
                            List<String> regions = StringsKt.split(executeState.executedRegions, new String[]{","}, false, 0);
                            // Requires a positive section count, which guards the division, and
                            // skips counts that would exceed 100 percent.
                            if (executeState.sectionCount > 0 && regions.size() <= executeState.sectionCount) {
                                // Integer division: 3 regions of 8 sections gives 300 / 8 = 37.
                                deepCopy.setPercentage((regions.size() * 100) / executeState.sectionCount);
                                // A started task always shows at least 1 percent: 1 region of 200
                                // sections gives 0, which is raised to 1.
                                if (deepCopy.getPercentage() == 0) {
                                    deepCopy.setPercentage(1);
                                }
                            }
                        }
                    }
                    PaintingTaskFragment.selectedTask = deepCopy;
                    // The list must not be empty here; index 0 is the first brief, whose copy was
                    // just published.
                    arrayList.remove(0);
                }
            }
            // Previous key 0 and next key 2 are reported even when filtering left the list empty.
            loadInitialCallback.onResult(arrayList, 0, 2);
        } catch (Exception e) {
            loadInitialCallback.onResult(EmptyList.INSTANCE, 0, 2);
        }
    }
}
