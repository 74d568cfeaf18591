/*
 * Routes LiveData updates of a paged task resource to one of two screens, chosen by type: 0 drives
 * a module detail activity, 2 drives a racing event fragment, and any other type ignores updates.
 * target holds the receiving screen and argument holds a side value: a module id String for 0, and
 * the parent FragmentActivity for 2. Both are cast on every change, so they must match the type or
 * a ClassCastException follows. Each branch reads the Resource status, switches between loading,
 * empty or content views, and copies task ids from the PagedList into shared stores before
 * updating the screen.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.CollectReplaceCallback;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.FuriousRacingEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.FuriousRacingTaskView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PageDataObserver implements Observer {
    /**
     * Picks the branch in onChanged; only 0 and 2 have handling.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public PageDataObserver(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        // Set in the type 2 branch to the first task matching the fixed id; stays null when
        // nothing matches.
        Object matchingTask = null;
        switch (i) {
            case 0: {
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                String moduleId = (String) this.argument;
                Resource resource = (Resource) obj;
                // Both checks throw if the screen or the module id is null, before any status is
                // read.
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(moduleId, "$moduleId");
                // The log line is built even for a null resource, in which case status, message
                // and size all print as null.
                StringBuilder builder = new StringBuilder().append("onChange, status: ")
                        .append(resource != null ? resource.status : null).append(", message: ")
                        .append(resource != null ? resource.message : null).append(", data: ");
                PagedList pagedList;
                Integer dataSize;
                if (resource != null && (pagedList = (PagedList) resource.data) != null) {
                    dataSize = pagedList.size();
                } else {
                    dataSize = null;
                }
                AppLog.debug("ModuleDetailActivity", builder.append(dataSize).toString());
                // A null resource or a null status leaves every view untouched.
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        if (status == ResourceStatus2.LOADING) {
                            moduleDetailActivity.showLoading();
                        } else {
                            // Only a successful update with non-null data refreshes ids and
                            // prices; any other non-loading status goes straight to the view state
                            // below.
                            if (status == ResourceStatus2.SUCCESS) {
                                PagedList taskList = (PagedList) resource.data;
                                if (taskList != null) {
                                    // Started with the activity and this same list; the steps
                                    // below run without waiting for it.
                                    PaintingTaskHelper.retrieveCollectAndTagListAsync(new CollectReplaceCallback(moduleDetailActivity, taskList));
                                    // Capacity is the list size, or 10 if the iterable is not a
                                    // Collection.
                                    ArrayList taskIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taskList, 10));
                                    Iterator iterator = taskList.iterator();
                                    while (iterator.hasNext()) {
                                        taskIds.add(((PaintingTaskBrief) iterator.next()).getId());
                                    }
                                    // Stores the ids in list order under this module id.
                                    ModuleTaskRepository.saveTaskIds(moduleId, taskIds);
                                    // Cleared first so that each update rebuilds the price list
                                    // instead of appending duplicates to it.
                                    moduleDetailActivity.getTaskPrices().clear();
                                    Iterator iterator1 = taskList.iterator();
                                    Intrinsics.checkNotNullExpressionValue(iterator1, "taskList.iterator()");
                                    while (iterator1.hasNext()) {
                                        PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) iterator1.next();
                                        // Tasks priced 0 or below are left out; for prices 0, 5
                                        // and 12 the list ends with two pairs, (id, 5) and (id,
                                        // 12).
                                        if (paintingTaskBrief.getDiamondPrice() > 0) {
                                            moduleDetailActivity.getTaskPrices().add(new kotlin.Pair(paintingTaskBrief.getId(), Integer.valueOf(paintingTaskBrief.getDiamondPrice())));
                                        }
                                    }
                                    // Called only after taskPrices is fully rebuilt, so it sees
                                    // every priced task in this update.
                                    moduleDetailActivity.updateBuyAllPrice();
                                }
                            }
                            // Written on every non-loading update, so a later success clears a
                            // flag that an earlier error set.
                            moduleDetailActivity.setPendingThemeCheck(status == ResourceStatus2.ERROR);
                            PaintingTaskListAdapter paintingTaskAdapter = moduleDetailActivity.paintingTaskAdapter;
                            // Throws if the adapter was never assigned, so the activity must
                            // create it before this observer receives data.
                            if (paintingTaskAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                                throw null;
                            }
                            // Emptiness is judged by the adapter's count, not by resource.data, so
                            // an error that arrives while the adapter still has items shows
                            // content.
                            if (paintingTaskAdapter.getItemCount() == 0) {
                                moduleDetailActivity.showEmpty();
                                // The flag is set right after, so repeated empty updates trigger
                                // the theme refresh and its event only once until something clears
                                // the flag.
                                if (!moduleDetailActivity.getHasPendingUpdate()) {
                                    moduleDetailActivity.updateModelFromTheme();
                                    moduleDetailActivity.setHasPendingUpdate(true);
                                    EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                                }
                            } else {
                                moduleDetailActivity.showContent();
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                String str = FuriousRacingEventFragment.TAG;
                FuriousRacingEventFragment furiousRacingEventFragment = (FuriousRacingEventFragment) this.target;
                FragmentActivity parentActivity = (FragmentActivity) this.argument;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(furiousRacingEventFragment, "this$0");
                // Both checks throw if the fragment or the parent activity is null, before the
                // status is inspected.
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // A null resource or a null status returns without touching any view.
                if (resource != null && resource.status != null) {
                    // Dispatch is by enum position: 0 binds the data, 1 shows a failure toast, 2
                    // shows the loading view, and other positions do nothing.
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0) {
                        // Loading is hidden even when the data turns out to be null.
                        furiousRacingEventFragment.hideLoading();
                        Iterable iterable = (PagedList) resource.data;
                        if (iterable != null) {
                            int taskIndex = 0;
                            for (Object element : iterable) {
                                // Guards the counter against wrapping negative once it passes
                                // Integer.MAX_VALUE elements.
                                if (taskIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) element;
                                // Done tasks are recorded at every position, including those
                                // beyond the six views.
                                if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                    FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().recordTaskDone(paintingTaskBrief.getId());
                                }
                                // Positions 0 to 5 fill taskView1 to taskView6 in order; later
                                // tasks get no view, and with fewer than six tasks the remaining
                                // views are not touched here.
                                if (taskIndex == 0) {
                                    FuriousRacingTaskView furiousRacingTaskView = furiousRacingEventFragment.taskView1;
                                    // Each view throws if it is not yet assigned, so all six must
                                    // exist before data arrives.
                                    if (furiousRacingTaskView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView1");
                                        throw null;
                                    }
                                    furiousRacingTaskView.setTask(paintingTaskBrief);
                                    // All six views share the fragment's single click callback.
                                    furiousRacingTaskView.setOnClickListener(furiousRacingEventFragment.callback);
                                } else if (taskIndex == 1) {
                                    FuriousRacingTaskView furiousRacingTaskView2 = furiousRacingEventFragment.taskView2;
                                    if (furiousRacingTaskView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView2");
                                        throw null;
                                    }
                                    furiousRacingTaskView2.setTask(paintingTaskBrief);
                                    furiousRacingTaskView2.setOnClickListener(furiousRacingEventFragment.callback);
                                } else if (taskIndex == 2) {
                                    FuriousRacingTaskView furiousRacingTaskView3 = furiousRacingEventFragment.taskView3;
                                    if (furiousRacingTaskView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView3");
                                        throw null;
                                    }
                                    furiousRacingTaskView3.setTask(paintingTaskBrief);
                                    furiousRacingTaskView3.setOnClickListener(furiousRacingEventFragment.callback);
                                } else if (taskIndex == 3) {
                                    FuriousRacingTaskView furiousRacingTaskView4 = furiousRacingEventFragment.taskView4;
                                    if (furiousRacingTaskView4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView4");
                                        throw null;
                                    }
                                    furiousRacingTaskView4.setTask(paintingTaskBrief);
                                    furiousRacingTaskView4.setOnClickListener(furiousRacingEventFragment.callback);
                                } else if (taskIndex == 4) {
                                    FuriousRacingTaskView furiousRacingTaskView5 = furiousRacingEventFragment.taskView5;
                                    if (furiousRacingTaskView5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView5");
                                        throw null;
                                    }
                                    furiousRacingTaskView5.setTask(paintingTaskBrief);
                                    furiousRacingTaskView5.setOnClickListener(furiousRacingEventFragment.callback);
                                } else if (taskIndex == 5) {
                                    FuriousRacingTaskView furiousRacingTaskView6 = furiousRacingEventFragment.taskView6;
                                    if (furiousRacingTaskView6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("taskView6");
                                        throw null;
                                    }
                                    furiousRacingTaskView6.setTask(paintingTaskBrief);
                                    furiousRacingTaskView6.setOnClickListener(furiousRacingEventFragment.callback);
                                }
                                taskIndex++;
                            }
                        }
                        // Second pass over the same list replaces the event's id list with every
                        // id in order; for example, tasks A, B, C give [A, B, C].
                        Iterable iterable2 = (PagedList) resource.data;
                        if (iterable2 != null) {
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            Iterator it = iterable2.iterator();
                            while (it.hasNext()) {
                                arrayList.add(((PaintingTaskBrief) it.next()).getId());
                            }
                            FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().updateTaskIdList(arrayList);
                        }
                        // Third pass makes the first task with the fixed id the selected brief; if
                        // none matches, the selection and buttons stay as they were.
                        Iterable iterable3 = (PagedList) resource.data;
                        if (iterable3 != null) {
                            Iterator it2 = iterable3.iterator();
                            while (it2.hasNext()) {
                                Object next = it2.next();
                                if (Intrinsics.areEqual(((PaintingTaskBrief) next).getId(), "4GAiqBUUQQ")) {
                                    matchingTask = next;
                                    break;
                                }
                            }
                            PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) matchingTask;
                            if (paintingTaskBrief2 != null) {
                                furiousRacingEventFragment.selectedBrief = paintingTaskBrief2;
                                // Refresh and button update run after the selection is set, so
                                // both read the new brief.
                                furiousRacingEventFragment.refreshTaskViews();
                                furiousRacingEventFragment.updateColorButton();
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (ordinal == 1) {
                        // Uses the parent activity as context and shows for the long duration.
                        ToastHelper.makeText(parentActivity, R.string.toast_message_failed_to_fetch_picture, Toast.LENGTH_LONG).show();
                        return;
                    } else if (ordinal == 2) {
                        View view = furiousRacingEventFragment.loadingView;
                        if (view != null) {
                            // 0 is View.VISIBLE.
                            view.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Type 1 and any unknown type ignore updates.
            default:
                return;
        }
    }
}
