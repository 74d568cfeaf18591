/*
 * Builds the list handed to a ResultSource.ResultHandler, in one of two modes fixed at
 * construction. Mode zero cleans a library task list for LibraryTaskListViewModel. Any other mode
 * decorates news items for NewsViewModel, using saved heart and reward id lists and stored
 * painting execute states. The owner is cast to the view model its mode expects, so a mismatched
 * owner throws ClassCastException. Each path ends by calling either StringBuilders.emitError or
 * resultHandler.onSuccess. The news path mutates the NewsInfo objects it was given.
 */
package com.ixvonix.lib;

import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.NewsReward;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ListLoadTask implements ListCallback {
    /**
     * Zero selects the task-list branch, and every other value selects the news branch.
     */
    public final int mode;
    /**
     * Must be a LibraryTaskListViewModel when mode is zero and a NewsViewModel otherwise, because
     * handle casts it without checking.
     */
    public final Object owner;
    public final List items;

    public ListLoadTask(List list, Object owner, int mode) {
        this.mode = mode;
        this.items = list;
        this.owner = owner;
    }

    @Override
    public final void handle(ResultSource.ResultHandler resultHandler) throws IOException {
        switch (mode) {
            case 0:
                final List list = this.items;
                final LibraryTaskListViewModel this$0 = (LibraryTaskListViewModel) this.owner;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null or empty input is reported as an error. The filters below can still
                // shrink the list to empty, and that empty list then goes to onSuccess.
                if (list == null || list.isEmpty()) {
                    StringBuilders.emitError("list is empty", resultHandler);
                    return;
                }
                AppLog.debug("LibraryTaskListResource", FileUtils.newStringBuilder("organizeTaskList list ").append(list.size()).toString());

                Iterable iterable = list;

                Collection destination = new ArrayList();

                Iterator iterator = iterable.iterator();
                Object element;
                while (iterator.hasNext()) {
                    element = iterator.next();
                    LibraryTaskData taskData = (LibraryTaskData) element;

                    // Keeps only tasks that match the source TaskSource.current() returns at the
                    // moment this runs.
                    if (taskData.matchesSource(TaskSource.current())) {
                        destination.add(element);
                    }
                }

                iterable = (List) destination;
                destination = new ArrayList();

                // Copies the filtered tasks into a new list without changing them.
                iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    LibraryTaskData it = (LibraryTaskData) next;

                    destination.add(it);
                }
                List result = (List) destination;

                // Keep only the first task for each key
                iterable = result;
                destination = new HashSet();

                Collection itemList = new ArrayList();
                iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    element = iterator.next();
                    LibraryTaskData item = (LibraryTaskData) element;
                    // HashSet.add returns false for a key it already holds, so for example keys A,
                    // B, A give the first A followed by B, and a null key is kept once.
                    if (destination.add(item.getKey())) {
                        itemList.add(element);
                    }
                }
                result = (List) itemList;

                // currentTaskKey is static and is taken from the original, unfiltered list, so it
                // can name a task that the source filter or the key dedupe removed. It becomes
                // null when elementOrNull yields null.
                LibraryTaskData lt = (LibraryTaskData) ListUtils2.elementOrNull(list);
                LibraryTaskListViewModel.currentTaskKey = lt != null ? lt.getKey() : null;

                AppLog.debug("LibraryTaskListResource", FileUtils.newStringBuilder("organizeTaskList result ").append(result.size()).toString());
                resultHandler.onSuccess(result);
                return;

            default:
                final List list2 = this.items;
                final NewsViewModel this$1 = (NewsViewModel) this.owner;

                Intrinsics.checkNotNullParameter(list2, "$list");
                Intrinsics.checkNotNullParameter(this$1, "this$0");

                // Saved hearts are a JSON array of ids, and a missing preference is treated as an
                // empty array.
                String value = PreferenceUtils.getString("prefNewsHeartList");
                if (value == null) {
                    value = "[]";
                }
                List<String> heartList = LoganSquare.parseList(value, String.class);
                Iterable iterable2 = list2;
                Collection destination2 = new ArrayList();

                Collection itemList2 = (List) iterable2;
                Iterator iterator2 = itemList2.iterator();
                Object element2;
                while (iterator2.hasNext()) {
                    element2 = iterator2.next();
                    NewsInfo it = (NewsInfo) element2;
                    // Drops items whose type is not in supportedTypes, and getValue is read again
                    // for each item.
                    if (((List) this$1.supportedTypes.getValue()).contains(it.getType())) {
                        destination2.add(element2);
                    }
                }

                itemList2 = (List) destination2;
                iterator2 = itemList2.iterator();
                while (iterator2.hasNext()) {
                    element2 = iterator2.next();
                    NewsInfo it = (NewsInfo) element2;
                    // Heart state is recomputed from the saved ids. A hearted item's like count is
                    // raised by one on the object only; nothing is saved.
                    it.setHeart(heartList.contains(it.getId()));

                    if (it.isHeart()) {
                        it.setLike(it.getLike() + 1);
                    }
                }
                destination2 = new ArrayList();
                iterator2 = itemList2.iterator();
                while (iterator2.hasNext()) {
                    element2 = iterator2.next();
                    NewsInfo it = (NewsInfo) element2;

                    // Collects type 9 items; the reward preference is read only if at least one of
                    // them exists.
                    if (it.getType() == 9) {
                        destination2.add(element2);
                    }
                }

                NewsReward reward;
                if (!((List) destination2).isEmpty()) {
                    String value2 = PreferenceUtils.getString("prefNewsGetRewardList");
                    if (value2 == null) {
                        value2 = "[]";
                    }
                    List<String> rewardList = LoganSquare.parseList(value2, String.class);
                    iterator2 = ((List) destination2).iterator();
                    while (iterator2.hasNext()) {
                        element2 = iterator2.next();
                        NewsInfo it = (NewsInfo) element2;

                        reward = it.getReward();
                        if (reward != null) {
                            // Items without a reward object are skipped, and the others get
                            // alreadyGet set from whether their id is in the saved reward list.
                            reward.setAlreadyGet(rewardList.contains(it.getId()));
                        }
                    }
                }
                List<NewsInfo> paintingTaskItems = new ArrayList<>();
                iterator2 = itemList2.iterator();
                while (iterator2.hasNext()) {
                    element2 = iterator2.next();
                    NewsInfo it = (NewsInfo) element2;

                    // Type 1 items are the only ones matched against stored execute states below.
                    if (it.getType() == 1) {
                        paintingTaskItems.add(it);
                    }
                }
                if (!paintingTaskItems.isEmpty()) {
                    PaintingTaskHelper taskHelper = PaintingTaskHelper.instance;
                    List<ExecuteState> state = PaintingTaskHelper.getAllExecuteStates();
                    List executeStates = state;

                    Iterable iterable5 = executeStates;
                    Collection destination5 = new HashSet();
                    Collection result2 = new ArrayList();
                    iterator2 = iterable5.iterator();
                    while (iterator2.hasNext()) {
                        element2 = iterator2.next();
                        ExecuteState k = (ExecuteState) element2;

                        // Deduplicates execute states by executeStateId, keeping the first
                        // returned for each id, so the lookup below finds one state per id.
                        if (destination5.add(k.executeStateId)) {
                            result2.add(element2);
                        }
                    }
                    state = (List) result2;
                    for (NewsInfo item : paintingTaskItems) {
                        Object it = null;
                        Collection states = state;

                        Iterator iterator3 = states.iterator();
                        while (iterator3.hasNext()) {
                            Object candidate = iterator3.next();

                            ExecuteState state1 = (ExecuteState) candidate;
                            PaintingTaskBrief brief = item.getPaintingTaskBrief();
                            // A missing brief or id is compared as the empty string, so such an
                            // item can still match a state whose id is empty.
                            String id = brief != null ? brief.getId() : null;
                            if (id == null) {
                                id = "";
                            }
                            if (Intrinsics.areEqual(state1.executeStateId, id)) {
                                it = candidate;
                                break;
                            }
                        }
                        ExecuteState executeState = (ExecuteState) it;
                        if (executeState != null) {
                            if (item.getPaintingTaskBrief() != null) {
                                item.getPaintingTaskBrief().setExecuteStatus(
                                        ExecuteStatus.valueOf(executeState.status));
                            }
                            if (item.getPaintingTaskBrief() != null) {
                                item.getPaintingTaskBrief().setLastUpdateTime(executeState.updatedTime);
                            }
                            // A percentage is set only for Processing states with recorded
                            // regions. Items with any other status keep whatever percentage their
                            // brief already held.
                            if (ExecuteStatus.valueOf(executeState.status) == ExecuteStatus.Processing
                                    && executeState.executedRegions.length() > 0) {
                                // Each comma-separated piece counts as one finished section,
                                // including empty pieces between commas, so "a,,b" counts 3.
                                Iterable collection = StringsKt.split(executeState.executedRegions, new String[]{","}, false, 0);

                                // Skips items with no positive section count or with more regions
                                // than sections, which avoids dividing by zero and percentages
                                // above 100.
                                if (executeState.sectionCount <= 0 || ((List) collection).size()
                                        > executeState.sectionCount) {
                                    continue;
                                }
                                // Integer division rounds down, so 5 of 8 sections gives 62. 3 of
                                // 400 gives 0, which is raised to 1, so any Processing item with a
                                // region reads at least 1.
                                int percentage = ((List) collection).size() * 100 / executeState.sectionCount;
                                if (percentage == 0) {
                                    percentage = 1;
                                }
                                if (item.getPaintingTaskBrief() == null) {
                                    continue;
                                }
                                item.getPaintingTaskBrief().setPercentage(percentage);
                            }
                        }
                    }
                }
                // Unlike mode zero, an empty list after the type filter is reported as an error
                // here.
                List result3 = (List) itemList2;
                if (result3.isEmpty()) {
                    StringBuilders.emitError("list is empty", resultHandler);
                } else {
                    resultHandler.onSuccess(result3);
                }
                return;
        }
    }
}
