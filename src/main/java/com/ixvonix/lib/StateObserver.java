/*
 * Routes observer callbacks for several screens through one class. Each instance pairs a target
 * screen object with a case id, and onChanged switches on that id to cast both the target and the
 * emitted value to the types that branch expects. Most branches receive a Resource whose status
 * (success, error or loading) decides which of the screen's loading, list and empty views are
 * visible. The data is then handed to an adapter or to an asynchronous helper in
 * PaintingTaskHelper. The id and target are fixed at construction, so a mismatched pair fails with
 * a ClassCastException only at the first emission. Views read from the target throw
 * UninitializedPropertyAccessException while still unassigned, so an observer must not fire before
 * its screen has created those views.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.EventHistoryAdapter;
import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.activity.fragment.EventListAdapter;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.SkinPreviewPage;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SearchResult;
import com.norsalix.art.view.ConstellationsTaskView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One instance observes one stream for one screen. The branch that runs is chosen by caseId rather
 * than by subclassing, so adding a screen means adding a case here and constructing the observer
 * with that id.
 */
public final class StateObserver implements Observer {
    /**
     * Selects the branch in onChanged. Ids 0, 1 and 5 through 11 have their own branches, and
     * every other value falls through to the store dialog branch.
     */
    public final int caseId;
    /**
     * The screen instance that the selected branch casts and mutates. It is cast again on every
     * emission, so its runtime type must match what the branch for caseId expects.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then id. Nothing is validated here, so a wrong pairing
     * shows up only when the first value arrives.
     */
    public StateObserver(Object object, int n) {
        this.caseId = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        // Both constants are cached so that cases 5, 7 and 11 can compare statuses by identity.
        // The other cases branch on ordinal instead.
        ResourceStatus2 success = ResourceStatus2.SUCCESS;
        ResourceStatus2 loading = ResourceStatus2.LOADING;
        // Each branch returns on its own, so no case ever falls through into the next.
        switch (this.caseId) {
            case 0: {
                AchievementActivity activity = (AchievementActivity) this.target;
                // The Integer is unboxed directly, so a null emission throws NullPointerException
                // here before any state is touched.
                int count = (Integer) object;
                int defaultIndex = AchievementActivity.DEFAULT_INDEX;
                // Throws if the target is null, so the activity is never half-updated.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The count is written before the refresh call, so anything read during
                // updateAdapterCount sees the new value.
                activity.collectCount = count;
                activity.updateAdapterCount();
                return;
            }
            case 1: {
                BadgeQuestActivity activity = (BadgeQuestActivity) this.target;
                Boolean infinite = (Boolean) object;
                int defaultIndex = BadgeQuestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null emission leaves the hint badge exactly as it was.
                if (infinite != null) {
                    infinite.booleanValue();
                    // True switches to the infinite-count look, and false restores the numbered
                    // badge. Both paths set the text colour and the background together, so the
                    // two never disagree.
                    if (infinite) {
                        TextView hintText = activity.hintCount;
                        // The field is read twice, once as TextView and once as AppCompatTextView.
                        // Each read repeats the uninitialized check, and the throwing helper means
                        // the following throw is never reached.
                        if (hintText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvHintCount");
                            throw null;
                        }
                        // Colour int 0 is fully transparent, so the count text disappears and only
                        // the infinite badge drawable shows.
                        hintText.setTextColor(0);
                        AppCompatTextView hintView = activity.hintCount;
                        if (hintView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvHintCount");
                            throw null;
                        }
                        hintView.setBackgroundResource(R.drawable.ic_badge_quest_count_infinite);
                    } else {
                        TextView hintText = activity.hintCount;
                        if (hintText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvHintCount");
                            throw null;
                        }
                        // Colour int -1 is opaque white in Android's ARGB encoding, which makes
                        // the count text visible again over the normal badge.
                        hintText.setTextColor(-1);
                        AppCompatTextView hintView = activity.hintCount;
                        if (hintView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvHintCount");
                            throw null;
                        }
                        hintView.setBackgroundResource(R.drawable.ic_badge_quest_count);
                    }
                }
                return;
            }
            case 5: {
                // The value is a Resource wrapping a SearchResult. Unlike several other branches,
                // a null Resource is tolerated here.
                SearchActivity activity = (SearchActivity) this.target;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every field is read null-safely because the Resource itself may be null at this
                // point. The log line therefore prints "null" for each missing part.
                AppLog.debug("SearchActivity",
                        new StringBuilder().append("onChange, status: ").append(resource != null ? resource.status : null)
                        .append(", message: ").append(resource != null ? resource.message : null).append(", data: ")
                        .append(resource != null ? (SearchResult) resource.data : null).toString());
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    // A Resource without a status is ignored after logging.
                    if (status != null) {
                        SearchResult result = (SearchResult) resource.data;
                        // Loading only shows the spinner; the result is not inspected.
                        if (status == loading) {
                            activity.showLoading();
                        } else if (status == success) {
                            List<PaintingTaskBrief> searchList = result != null ? result.getSearchList() : null;
                            List<PaintingTaskBrief> recList = result != null ? result.getRecList() : null;
                            // Empty is decided over both lists together. For example, an empty
                            // search list with two recommendations still goes to the async path,
                            // and only null or empty on both sides counts as no results.
                            if ((searchList == null || searchList.isEmpty())
                                    && (recList == null || recList.isEmpty())) {
                                String keywords = result != null ? result.getKeywords() : null;
                                // The flag passed is true when the result carries non-empty
                                // keywords. For example, keywords "cat" with no hits passes true,
                                // while null or "" passes false.
                                activity.hideLoadingWhenReady(!(keywords == null || keywords.length() == 0));
                            } else {
                                TaskRunner runner = TaskRunner.instance;
                                // Non-empty results are not bound here. The helper is started with
                                // a SearchResultRunnable that carries both lists, the activity and
                                // the whole result, and the binding happens in that runnable.
                                PaintingTaskHelper.retrieveCollectTasksAsync(true,
                                        new SearchResultRunnable(searchList, recList, activity, result));
                            }
                        } else {
                            // Error and any other non-loading, non-success status end the same way
                            // as a successful empty search.
                            String keywords = result != null ? result.getKeywords() : null;
                            activity.hideLoadingWhenReady(!(keywords == null || keywords.length() == 0));
                        }
                    }
                }
                return;
            }
            case 6: {
                EventHistoryDialog dialog = (EventHistoryDialog) this.target;
                Resource resource = (Resource) object;
                String tag = EventHistoryDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // themeEventList is null whenever the Resource carries no EventItemList. The size
                // in the log below then prints as null.
                EventItemList eventItemList = (EventItemList) resource.data;
                List<EventItem> themeEventList = eventItemList != null ? eventItemList.getThemeEventList() : null;
                AppLog.debug(EventHistoryDialog.TAG,
                        FileUtils.newStringBuilder("onChange, status: ").append(resource.status).append(", message: ")
                        .append(resource.message).append(", data: ")
                        .append(themeEventList != null ? Integer.valueOf(themeEventList.size()) : null).toString());
                ResourceStatus2 status = resource.status;
                if (status != null) {
                    // ordinals: 0 = success, 1 = error, 2 = loading
                    int ordinal = status.ordinal();
                    // The nested checks run in order: a non-zero ordinal is tested for 1 and then
                    // 2, and ordinal 0 falls to the success branch below.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                View loadingView = dialog.loadingView;
                                if (loadingView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                                // Loading only reveals the loading view and leaves the adapter's
                                // current list in place.
                                loadingView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Error hides loading without touching the adapter, so earlier events
                            // stay visible.
                            dialog.hideLoading();
                        }
                    } else if (themeEventList != null && !themeEventList.isEmpty()) {
                        EventHistoryAdapter adapter = dialog.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cardEventListAdapter");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(themeEventList, "eventItemList");
                        // The adapter's list is replaced wholesale, and a full dataset change is
                        // signalled instead of per-item updates.
                        adapter.events = themeEventList;
                        adapter.notifyDataSetChanged();
                        View loadingView = dialog.loadingView;
                        if (loadingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }
                        // The loading view is hidden only after the new list is bound.
                        loadingView.setVisibility(View.GONE);
                        // One analytics event is sent per shown item, each tagged from "more" and
                        // type "puzzle". Three items send three events.
                        for (EventItem item : themeEventList) {
                            Bundle bundle = new Bundle();
                            bundle.putString("eventKey", item.getId());
                            bundle.putString("from", "more");
                            bundle.putString("type", "puzzle");
                            EventLogger.logEvent(bundle, "EventPage_Event_onCreate");
                        }
                    } else {
                        dialog.hideLoading();
                    }
                }
                return;
            }
            case 7: {
                // The value is a Resource wrapping a PagedList of task briefs. Each brief fills
                // the task view at its own position.
                ConstellationsFragment fragment = (ConstellationsFragment) this.target;
                Resource resource = (Resource) object;
                String tag = ConstellationsFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    // The loading test is redundant next to the success test. Only a successful
                    // Resource with a list updates views, and error and loading are ignored
                    // entirely.
                    if (status != null && status != loading && status == success) {
                        Iterable pagedList = (PagedList) resource.data;
                        if (pagedList != null) {
                            // The index counts positions from 0. A negative value can only come
                            // from int overflow, which is turned into an exception instead of
                            // wrapping.
                            int index = 0;
                            for (Object item : pagedList) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                PaintingTaskBrief brief = (PaintingTaskBrief) item;
                                // getTaskView may return null for a position with no view, and
                                // that item is then skipped. The index still advances, so later
                                // items keep their own positions.
                                ConstellationsTaskView view = fragment.getTaskView(index);
                                if (view != null) {
                                    Intrinsics.checkNotNullExpressionValue(brief, "taskBrief");
                                    view.setTask(brief);
                                    view.setOnClickListener(fragment.taskClickListener);
                                    // Position i is matched to the i-th Zodiac constant. For
                                    // example, the third brief is locked unless the third constant
                                    // has been redeemed in the shared ConstellationInfo.
                                    view.setLock(!ConstellationInfo.Companion.getConstellationInfo()
                                            .isRedeemed(Zodiac.values()[index]));
                                }
                                index = nextIndex;
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                // Same Resource of PagedList shape as case 9, but this branch forwards the whole
                // list to a callback instead of grouping it here.
                DailyFragment fragment = (DailyFragment) this.target;
                Resource resource = (Resource) object;
                String tag = DailyFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StringBuilder builder = FileUtils.newStringBuilder("onChange, status: ")
                        .append(resource != null ? resource.status : null)
                        .append(", message: ").append(resource != null ? resource.message : null).append(", data: ");
                PagedList pagedList;
                Integer size;
                // The PagedList is captured inside the condition, so the logged size is null both
                // for a null Resource and for a null list.
                if (resource != null && (pagedList = (PagedList) resource.data) != null) {
                    size = pagedList.size();
                } else {
                    size = null;
                }
                AppLog.debug(tag, builder.append(size).toString());
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        // ordinals: 0 = success, 1 = error, 2 = loading
                        int ordinal = status.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                // Loading makes the list visible and hides the empty view. The
                                // loading view is shown only when the fragment is not already
                                // marked as loading, which avoids a second spinner.
                                if (ordinal == 2) {
                                    View rvDailyList = fragment.rvDailyList;
                                    if (rvDailyList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
                                        throw null;
                                    }
                                    rvDailyList.setVisibility(View.VISIBLE);
                                    View emptyView = fragment.emptyView;
                                    if (emptyView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                        throw null;
                                    }
                                    emptyView.setVisibility(View.GONE);
                                    if (!fragment.isLoading) {
                                        View loadingView = fragment.loadingView;
                                        if (loadingView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                            throw null;
                                        }
                                        loadingView.setVisibility(View.VISIBLE);
                                    }
                                    // Loading clears needsRefresh, just as success does further
                                    // down.
                                    fragment.needsRefresh = false;
                                }
                            } else {
                                // Error shows the empty state and sets needsRefresh. This is the
                                // only path here that leaves the flag true.
                                fragment.showEmptyState();
                                fragment.needsRefresh = true;
                            }
                        } else {
                            PagedList data = (PagedList) resource.data;
                            // A non-empty list goes to retrieveTagsAsync with a
                            // CollectStateCallback holding the fragment and this list. Binding
                            // waits for that callback, and an empty or null list shows the empty
                            // state at once.
                            if (data != null && !data.isEmpty()) {
                                TaskRunner runner = TaskRunner.instance;
                                PaintingTaskHelper.retrieveTagsAsync(new com.norsalix.art.activity.fragment.CollectStateCallback(fragment, data));
                            } else {
                                fragment.showEmptyState();
                            }
                            // Both success outcomes clear the flag, including the empty one.
                            fragment.needsRefresh = false;
                        }
                    }
                }
                return;
            }
            case 9: {
                // Mirrors case 8 with a header progress bar added. On success it also stores the
                // task snapshot and computes per-month done counts before starting the async tag
                // lookup.
                DailyTaskFragment fragment = (DailyTaskFragment) this.target;
                Resource resource = (Resource) object;
                String tag = DailyTaskFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StringBuilder builder = FileUtils.newStringBuilder("onChange, status: ")
                        .append(resource != null ? resource.status : null)
                        .append(", message: ").append(resource != null ? resource.message : null).append(", data: ");
                PagedList pagedList;
                Integer size;
                if (resource != null && (pagedList = (PagedList) resource.data) != null) {
                    size = pagedList.size();
                } else {
                    size = null;
                }
                AppLog.debug(tag, builder.append(size).toString());
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        // ordinals: 0 = success, 1 = error, 2 = loading
                        int ordinal = status.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    View rvDailyList = fragment.rvDailyList;
                                    if (rvDailyList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
                                        throw null;
                                    }
                                    rvDailyList.setVisibility(View.VISIBLE);
                                    View emptyView = fragment.emptyView;
                                    if (emptyView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                        throw null;
                                    }
                                    emptyView.setVisibility(View.GONE);
                                    View progressBar = fragment.progressBar;
                                    if (progressBar == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("headerProgressBar");
                                        throw null;
                                    }
                                    // The header progress bar is shown on every loading emission,
                                    // regardless of isLoading.
                                    progressBar.setVisibility(View.VISIBLE);
                                    if (!fragment.isLoading) {
                                        View loadingView = fragment.loadingView;
                                        if (loadingView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                            throw null;
                                        }
                                        loadingView.setVisibility(View.VISIBLE);
                                    }
                                    fragment.needsReload = false;
                                }
                            } else {
                                fragment.showEmptyState();
                                fragment.needsReload = true;
                            }
                        } else {
                            // maxDate is reset to today on each success, before the tasks are
                            // read.
                            fragment.maxDate = fragment.todayDate();
                            PagedList data = (PagedList) resource.data;
                            List tasks;
                            if (data != null) {
                                // snapshot copies the current PagedList contents into a plain
                                // list. A null list becomes EmptyList, so tasks is never null
                                // after this.
                                tasks = data.snapshot();
                            } else {
                                tasks = EmptyList.INSTANCE;
                            }
                            fragment.tasks = tasks;
                            if (!tasks.isEmpty()) {
                                // This reads back the same list just assigned, so the null check
                                // cannot fail at this point.
                                Iterable taskIterable = fragment.tasks;
                                if (taskIterable != null) {
                                    // group tasks by year and month
                                    LinkedHashMap map = new LinkedHashMap<>();
                                    for (Object item : taskIterable) {
                                        PaintingTaskBrief brief = (PaintingTaskBrief) item;
                                        String dateYear = brief.getDateYear();
                                        String dateMonth = brief.getDateMonth();
                                        // The key is the (year, month) pair taken from each brief.
                                        // For example, briefs in months A, A and B give two groups
                                        // holding 2 and 1 tasks.
                                        Pair dateKey = new Pair<>(dateYear, dateMonth);
                                        Object group = map.get(dateKey);
                                        if (group == null) {
                                            group = new ArrayList<>();
                                            map.put(dateKey, group);
                                        }
                                        ((List) group).add(item);
                                    }
                                    // count finished tasks per month
                                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                        Pair key = (Pair) entry.getKey();
                                        List value = (List) entry.getValue();
                                        int doneCount;
                                        // The empty-collection shortcut and the loop both start
                                        // from 0, so every group gets a count even when no task is
                                        // Done.
                                        if (value instanceof Collection && value.isEmpty()) {
                                            doneCount = 0;
                                        } else {
                                            doneCount = 0;
                                            for (Object task : value) {
                                                // Only tasks whose status is Done are counted. The
                                                // negative check catches int overflow of the
                                                // counter, which raises instead of wrapping.
                                                if (((PaintingTaskBrief) task).getExecuteStatus() == ExecuteStatus.Done
                                                        && ++doneCount < 0) {
                                                    CollectionsKt.throwCountOverflow();
                                                    throw null;
                                                }
                                            }
                                        }
                                        DailyLegacyAdapter adapter = fragment.dailyListAdapter;
                                        if (adapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                                            throw null;
                                        }
                                        // Each month's count is put into the adapter's dayCounts
                                        // under its pair key. The map is never cleared here, so a
                                        // month missing from a later list keeps its earlier count.
                                        adapter.dayCounts.put(key, doneCount);
                                    }
                                }
                                TaskRunner runner = TaskRunner.instance;
                                // After the counts are in place, binding continues in
                                // DailyCollectCallback, which receives only the fragment and
                                // therefore works from the tasks field set above.
                                PaintingTaskHelper.retrieveTagsAsync(new com.norsalix.art.activity.fragment.DailyCollectCallback(fragment));
                            } else {
                                // An empty snapshot skips grouping and the async call, and shows
                                // the empty state.
                                fragment.showEmptyState();
                            }
                            fragment.needsReload = false;
                        }
                    }
                }
                return;
            }
            case 10: {
                // The value is a Resource wrapping an EventItemList. Card events and theme events
                // are bound into two separate sections of the fragment.
                EventListFragment fragment = (EventListFragment) this.target;
                Resource resource = (Resource) object;
                String tag = EventListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventItemList eventItemList = (EventItemList) resource.data;
                List<EventItem> allEventList = eventItemList != null ? eventItemList.getAllEventList() : null;
                AppLog.debug(EventListFragment.TAG,
                        FileUtils.newStringBuilder("onChange, status: ").append(resource.status).append(", message: ")
                        .append(resource.message).append(", data: ")
                        .append(allEventList != null ? Integer.valueOf(allEventList.size()) : null).toString());
                ResourceStatus2 status = resource.status;
                if (status != null) {
                    // ordinals: 0 = success, 1 = error, 2 = loading
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // The spinner appears during loading only while no event list has been
                            // cached yet, so a reload over existing content does not cover it.
                            if (ordinal == 2 && fragment.lastEventList.isEmpty()) {
                                View loadingView = fragment.loadingView;
                                if (loadingView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                                loadingView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Error only dismisses loading and keeps whatever is already bound.
                            fragment.dismissLoading();
                        }
                    } else {
                        EventItemList data = (EventItemList) resource.data;
                        // Success rebinds only when the full event list is present and non-empty.
                        // Otherwise loading is simply dismissed.
                        if (data != null && allEventList != null && !allEventList.isEmpty()) {
                            // An unchanged list dismisses loading and returns. No views are
                            // rebound and no analytics events are sent again.
                            if (!fragment.isEventListChanged(allEventList)) {
                                fragment.dismissLoading();
                            } else {
                                // lastEventList is replaced as a whole, becoming the baseline for
                                // the next isEventListChanged check and for the loading check
                                // above.
                                fragment.lastEventList.clear();
                                fragment.lastEventList.addAll(allEventList);
                                List<EventItem> cardEventList = data.getCardEventList();
                                if (!cardEventList.isEmpty()) {
                                    View cardContainer = fragment.cardEventContainer;
                                    if (cardContainer == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clCardEventContainer");
                                        throw null;
                                    }
                                    cardContainer.setVisibility(View.VISIBLE);
                                    // The first card becomes the latest-event card, bound with
                                    // true for the card section, and the remaining cards become
                                    // history.
                                    EventItem latest = CollectionsKt.first(cardEventList);
                                    fragment.bindEventCard(latest, true);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventKey", latest.getId());
                                    bundle.putString("from", "latest");
                                    bundle.putString("type", "card");
                                    EventLogger.logEvent(bundle, "EventPage_Event_onCreate");
                                    // History exists only with two or more cards. For example,
                                    // four cards give one latest card and three history rows, each
                                    // logged as "history".
                                    if (cardEventList.size() > 1) {
                                        // subList is a view over cardEventList, so the adapter
                                        // holds entries backed by that list.
                                        List<EventItem> history = cardEventList.subList(1, cardEventList.size());
                                        EventListAdapter cardAdapter = fragment.cardAdapter;
                                        if (cardAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("cardEventListAdapter");
                                            throw null;
                                        }
                                        Intrinsics.checkNotNullParameter(history, "eventItemList");
                                        cardAdapter.items = history;
                                        cardAdapter.notifyDataSetChanged();
                                        View rvCardEventList = fragment.rvCardEventList;
                                        if (rvCardEventList == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("rvCardEventList");
                                            throw null;
                                        }
                                        rvCardEventList.setVisibility(View.VISIBLE);
                                        for (EventItem item : history) {
                                            Bundle historyBundle = new Bundle();
                                            historyBundle.putString("eventKey", item.getId());
                                            historyBundle.putString("from", "history");
                                            historyBundle.putString("type", "card");
                                            EventLogger.logEvent(historyBundle, "EventPage_Event_onCreate");
                                        }
                                    } else {
                                        // With exactly one card, the history list is hidden and
                                        // the adapter keeps its previous items.
                                        View rvCardEventList = fragment.rvCardEventList;
                                        if (rvCardEventList == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("rvCardEventList");
                                            throw null;
                                        }
                                        rvCardEventList.setVisibility(View.GONE);
                                    }
                                } else {
                                    View cardContainer = fragment.cardEventContainer;
                                    if (cardContainer == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clCardEventContainer");
                                        throw null;
                                    }
                                    cardContainer.setVisibility(View.GONE);
                                }
                                // Theme events follow the same latest-plus-history pattern, with
                                // false passed to bindEventCard.
                                List<EventItem> themeEventList = data.getThemeEventList();
                                if (!themeEventList.isEmpty()) {
                                    View themeContainer = fragment.clThemeEventContainer;
                                    if (themeContainer == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clThemeEventContainer");
                                        throw null;
                                    }
                                    themeContainer.setVisibility(View.VISIBLE);
                                    EventItem latest = CollectionsKt.first(themeEventList);
                                    fragment.bindEventCard(latest, false);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("eventKey", latest.getId());
                                    bundle.putString("from", "latest");
                                    bundle.putString("type", "puzzle");
                                    EventLogger.logEvent(bundle, "EventPage_Event_onCreate");
                                    // There is no size check on this side. A single theme event
                                    // gives subList(1, 1), an empty list, so the adapter is
                                    // emptied and no history events are logged.
                                    List<EventItem> history = themeEventList.subList(1, themeEventList.size());
                                    SkinPreviewPage themeAdapter = fragment.themeAdapter;
                                    if (themeAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("themeEventListAdapter");
                                        throw null;
                                    }
                                    Intrinsics.checkNotNullParameter(history, "eventItemList");
                                    themeAdapter.items = history;
                                    themeAdapter.notifyDataSetChanged();
                                    for (EventItem item : history) {
                                        Bundle historyBundle = new Bundle();
                                        historyBundle.putString("eventKey", item.getId());
                                        historyBundle.putString("from", "history");
                                        historyBundle.putString("type", "puzzle");
                                        EventLogger.logEvent(historyBundle, "EventPage_Event_onCreate");
                                    }
                                } else {
                                    View themeContainer = fragment.clThemeEventContainer;
                                    if (themeContainer == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("clThemeEventContainer");
                                        throw null;
                                    }
                                    themeContainer.setVisibility(View.GONE);
                                }
                                // Loading is dismissed and the requested subpage is opened only
                                // after both sections are bound, so whatever it opens sees the new
                                // list.
                                fragment.dismissLoading();
                                fragment.openRequestedSubpage();
                            }
                        } else {
                            // Success with missing or empty data only dismisses loading, and
                            // lastEventList stays as it was.
                            fragment.dismissLoading();
                        }
                    }
                }
                return;
            }
            case 11: {
                // The value is a Resource wrapping a PaintingTaskBriefList. The list, loading and
                // empty views are switched so that exactly one of them is visible.
                LocalTaskListFragment fragment = (LocalTaskListFragment) this.target;
                Resource resource = (Resource) object;
                String tag = LocalTaskListFragment.Companion.getTAG();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        // Loading hides both the list and the empty view and shows only the
                        // progress view.
                        if (status == loading) {
                            View recyclerView = fragment.recyclerView;
                            if (recyclerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                                throw null;
                            }
                            recyclerView.setVisibility(View.GONE);
                            View loadingProgress = fragment.loadingProgress;
                            if (loadingProgress == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
                                throw null;
                            }
                            loadingProgress.setVisibility(View.VISIBLE);
                            View emptyView = fragment.emptyView;
                            if (emptyView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                throw null;
                            }
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // Only success replaces the adapter items. Error and other statuses
                            // skip straight to the visibility check below.
                            if (status == success) {
                                PaintingTaskBriefList briefList = (PaintingTaskBriefList) resource.data;
                                if (briefList != null) {
                                    Iterable displayList = briefList.getDisplayList();
                                    if (displayList != null) {
                                        PaintingTaskListAdapter listAdapter = fragment.taskAdapter;
                                        if (listAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                                            throw null;
                                        }
                                        ArrayList filtered = new ArrayList<>();
                                        for (Object item : displayList) {
                                            // Items whose task type equals 2 are dropped before
                                            // display. For example, types [1, 2, 0] are shown as
                                            // [1, 0].
                                            if (((PaintingTaskBrief) item).getTaskType() != 2) {
                                                filtered.add(item);
                                            }
                                        }
                                        listAdapter.setItems(filtered);
                                    }
                                }
                            }
                            // For every non-loading status, visibility depends on the adapter's
                            // item count, not on the status. An error after an earlier successful
                            // load therefore still shows the old list.
                            CollectTaskAdapter adapter = fragment.taskAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                                throw null;
                            }
                            // An empty adapter shows the empty view and logs a
                            // MyWorks_StartNow_onCreate event carrying the page name. This event
                            // fires on each such emission.
                            if (adapter.getItemCount() == 0) {
                                View recyclerView = fragment.recyclerView;
                                if (recyclerView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                                    throw null;
                                }
                                recyclerView.setVisibility(View.GONE);
                                View loadingProgress = fragment.loadingProgress;
                                if (loadingProgress == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
                                    throw null;
                                }
                                loadingProgress.setVisibility(View.GONE);
                                View emptyView = fragment.emptyView;
                                if (emptyView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                    throw null;
                                }
                                emptyView.setVisibility(View.VISIBLE);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", fragment.getPageName());
                                EventLogger.logEvent(bundle, "MyWorks_StartNow_onCreate");
                            } else {
                                View recyclerView = fragment.recyclerView;
                                if (recyclerView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mRvPaintingTaskList");
                                    throw null;
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                View loadingProgress = fragment.loadingProgress;
                                if (loadingProgress == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingView");
                                    throw null;
                                }
                                loadingProgress.setVisibility(View.GONE);
                                View emptyView = fragment.emptyView;
                                if (emptyView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mEmptyView");
                                    throw null;
                                }
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Every case id without its own branch lands here. The value is cast to Purchase2
                // and the target to StoreDialogFragment, so any other target type fails on this
                // cast.
                BaseDialogFragment dialogFragment = (StoreDialogFragment) this.target;
                Purchase2 purchase = (Purchase2) object;
                String tag = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // A null purchase throws here instead of dismissing the dialog.
                Intrinsics.checkNotNullParameter(purchase, "it");
                // The state-loss variant dismisses even after the host has saved its instance
                // state, where a plain dismiss would throw.
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
