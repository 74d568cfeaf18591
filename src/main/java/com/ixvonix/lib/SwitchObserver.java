/*
 * One LiveData observer class whose behaviour is chosen by kind, with owner, argument and the
 * emitted data cast to types that depend on that kind. Kind 0 binds a promotion banner to the
 * first promoted task, kind 1 drives the theme detail screen from a paged task list, kind 2
 * filters recommended tasks before loading collect tasks, and any other kind updates the My Works
 * login and sync panels. A mismatch between kind and the objects passed makes the casts throw
 * ClassCastException when data arrives.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.PromotionObserver;
import com.norsalix.art.activity.PromotionTaskFilter;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.view.StoreBannerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SwitchObserver implements Observer {
    /**
     * Fixed at construction; values other than 0, 1 and 2 all select the sync-state branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SwitchObserver(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            // Kind 0: owner is a HalloweenPromotionActivity, argument the StoreBannerView, data a
            // Resource holding a list of LibraryTaskData.
            case 0: {
                HalloweenPromotionActivity activity = (HalloweenPromotionActivity) owner;
                StoreBannerView bannerView = (StoreBannerView) argument;
                Resource resource = (Resource) data;
                List tasks = (List) resource.data;
                if (tasks != null) {
                    // Only the first task matters; an empty or null list, a null first entry or a
                    // blank id leaves the banner untouched.
                    LibraryTaskData taskData = (LibraryTaskData) CollectionsKt.firstOrNull(
                            CollectionsKt.toList(tasks));
                    if (taskData != null) {
                        String taskId = taskData.getTaskId();
                        if (taskId != null && !StringsKt.isBlank(taskId)) {
                            Application application = activity.getApplication();
                            TaskViewModelFactory factory = new TaskViewModelFactory(application, taskId, "store");
                            // If an EasterViewModel already exists in this activity's store, the
                            // provider returns it and the factory, with its task id, is not used.
                            LiveData liveData = new ViewModelProvider(activity, factory)
                                    .get(EasterViewModel.class)
                                    .getLiveData();
                            PromotionTaskFilter updater =
                                    new PromotionTaskFilter(bannerView);
                            // The observer is tied to the activity lifecycle, so it stops
                            // receiving updates once the activity is destroyed.
                            liveData.observe(activity, new PromotionObserver(updater));
                        }
                    }
                }
                return;
            }
            // Kind 1: owner is a ThemeDetailActivity, argument the module id, data a Resource
            // holding a PagedList of PaintingTaskBrief.
            case 1: {
                ThemeDetailActivity acType = (ThemeDetailActivity) owner;
                String moduleId = (String) argument;
                Resource resource = (Resource) data;
                StringBuilder builder = new StringBuilder().append("onChange, status: ")
                        .append(resource != null ? resource.status : null)
                        .append(", message: ").append(resource != null ? resource.message : null)
                        .append(", data: ");
                PagedList pagedList;
                Integer size;
                // Size is logged as null when the resource or its data is missing.
                if (resource != null && (pagedList = (PagedList) resource.data) != null) {
                    size = pagedList.size();
                } else {
                    size = null;
                }
                AppLog.info("ThemeDetailActivity", builder.append(size).toString());
                // A null resource or status is only logged; LOADING shows the loading view and
                // skips everything below.
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        if (status == ResourceStatus2.LOADING) {
                            acType.showLoading();
                        } else {
                            if (status == ResourceStatus2.SUCCESS) {
                                // On SUCCESS with data, tags are fetched asynchronously, every id
                                // is reported with the module id in list order, and priced tasks
                                // and completion are recomputed.
                                PagedList taskList = (PagedList) resource.data;
                                if (taskList != null) {
                                    PaintingTaskHelper.retrieveTagsAsync(
                                            new ThemeDetailActivity.TaskTagsCallback(acType, taskList));
                                    // The id list is presized to the task count, or to 10 when the
                                    // value is not a Collection.
                                    ArrayList taskIds = new ArrayList<>(
                                            CollectionsKt.collectionSizeOrDefault(taskList, 10));
                                    Iterator idIterator = taskList.iterator();
                                    while (idIterator.hasNext()) {
                                        taskIds.add(((PaintingTaskBrief) idIterator.next()).getId());
                                    }
                                    PaintingTaskManager.PaintingTaskStore.uploadModuleEvent(moduleId, taskIds);
                                    // Cleared first so prices from an earlier emission don't
                                    // linger; for tasks priced 0, 5 and 12 the list ends with two
                                    // pairs, holding 5 and 12.
                                    acType.pricedTasks.clear();
                                    Iterator pricedTask = taskList.iterator();
                                    while (pricedTask.hasNext()) {
                                        PaintingTaskBrief task = (PaintingTaskBrief) pricedTask.next();
                                        if (task.getDiamondPrice() > 0) {
                                            acType.pricedTasks.add(new Pair(task.getId(), task.getDiamondPrice()));
                                        }
                                    }
                                    // True when every task is done (or the list is empty)
                                    boolean allDone = true;
                                    // Stops at the first task whose status is not Done.
                                    Iterator statusIterator = taskList.iterator();
                                    while (statusIterator.hasNext()) {
                                        if (((PaintingTaskBrief) statusIterator.next()).getExecuteStatus()
                                                != ExecuteStatus.Done) {
                                            allDone = false;
                                            break;
                                        }
                                    }
                                    acType.allTasksDone = allDone;
                                    acType.updateCompleteState(acType.completeStateView, allDone);
                                }
                            }
                            // Runs for every non-LOADING status, including ERROR, and chooses the
                            // empty or content view by the adapter's item count rather than the
                            // emitted list.
                            acType.refreshData = false;
                            if (acType.paintingTaskAdapter.getItemCount() == 0) {
                                acType.showEmptyState();
                                // autoRefreshed limits the automatic refresh and its event to the
                                // first empty result; later empty results just show the empty
                                // state.
                                if (!acType.autoRefreshed) {
                                    acType.refreshTasks();
                                    acType.autoRefreshed = true;
                                    EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                                }
                            } else {
                                acType.showContent();
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                // Kind 2: owner is a PaintingTaskListAdapter, argument a CollectAnimationFragment,
                // data a Resource holding a RecTaskBriefList.
                PaintingTaskListAdapter adapter = (PaintingTaskListAdapter) owner;
                CollectAnimationFragment fragment = (CollectAnimationFragment) argument;
                Resource resource = (Resource) data;
                if (resource != null) {
                    RecTaskBriefList briefList = (RecTaskBriefList) resource.data;
                    if (briefList != null) {
                        Iterable fullList = briefList.getFullList();
                        ArrayList list = new ArrayList<>();
                        for (Object task : fullList) {
                            // Tasks with type 3 are dropped and the rest keep their order, so from
                            // types 1, 3, 2 the list holds the first and third.
                            if (((PaintingTaskBrief) task).getTaskType() != 3) {
                                list.add(task);
                            }
                        }
                        // The filtered list, adapter and fragment are handed to the callback
                        // passed to the asynchronous collect-task retrieval.
                        PaintingTaskHelper.retrieveCollectTasksAsync(true,
                                new TaskCollectCallback(list, adapter, fragment));
                    }
                }
                return;
            }
            default: {
                // Default kind: owner is a FragmentActivity, argument a MyWorksFragment, data a
                // SyncState.
                FragmentActivity parentActivity = (FragmentActivity) owner;
                MyWorksFragment fragment = (MyWorksFragment) argument;
                SyncState syncState = (SyncState) data;
                // The per-state switch runs only when login is enabled and the user is logged in;
                // otherwise control falls through to showLoginSyncing below.
                if (CloudSyncManager.isLogInEnabled() && LoginHelper.isLoggedIn(parentActivity)) {
                    // SYNCED and FAILED both show the synced account with the last synced time,
                    // NONE calls showLoginSyncing, and unlisted states change nothing.
                    switch (syncState.state) {
                        case "SYNCED":
                            fragment.showSyncedAccount(syncState.lastSyncedTime);
                            return;
                        case "SYNCING": {
                            // Returns early when the fragment has no activity, or when the syncing
                            // panel is already visible, so repeated SYNCING updates redo nothing.
                            FragmentActivity activity = fragment.getActivity();
                            if (activity == null) {
                                return;
                            }
                            View syncingView = fragment.llLogInSyncing;
                            if (syncingView != null && syncingView.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            // Then shows only the syncing panel with the user's display name,
                            // hiding the other three panels and removing the click-to-sync text
                            // from layout.
                            fragment.updateLogInPresent();
                            String name = LoginHelper.getUserDisplayName(activity);
                            TextView nameView = fragment.tvSyncingAccountName;
                            if (nameView != null) {
                                nameView.setText(name);
                            }
                            if (fragment.llNotLogIn != null) {
                                fragment.llNotLogIn.setVisibility(View.INVISIBLE);
                            }
                            if (fragment.llLogInSyncing != null) {
                                fragment.llLogInSyncing.setVisibility(View.VISIBLE);
                            }
                            if (fragment.clLogInSynced != null) {
                                fragment.clLogInSynced.setVisibility(View.INVISIBLE);
                            }
                            if (fragment.llLogInLoggingOut != null) {
                                fragment.llLogInLoggingOut.setVisibility(View.INVISIBLE);
                            }
                            if (fragment.tvClickToSync != null) {
                                fragment.tvClickToSync.setVisibility(View.GONE);
                            }
                            return;
                        }
                        case "NONE":
                            fragment.showLoginSyncing();
                            return;
                        case "LOGGING_OUT": {
                            FragmentActivity activity = fragment.getActivity();
                            if (activity == null) {
                                return;
                            }
                            View syncingView = fragment.llLogInSyncing;
                            // This guard checks the syncing panel, not the logging-out panel, so
                            // while syncing is shown a LOGGING_OUT update is ignored.
                            if (syncingView != null && syncingView.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            // Mirrors the SYNCING case, but the logging-out panel and its name
                            // view are the ones made visible.
                            fragment.updateLogInPresent();
                            String name = LoginHelper.getUserDisplayName(activity);
                            TextView nameView = fragment.tvLoggingOutAccountName;
                            if (nameView != null) {
                                nameView.setText(name);
                            }
                            if (fragment.llNotLogIn != null) {
                                fragment.llNotLogIn.setVisibility(View.INVISIBLE);
                            }
                            if (fragment.llLogInSyncing != null) {
                                fragment.llLogInSyncing.setVisibility(View.INVISIBLE);
                            }
                            if (fragment.clLogInSynced != null) {
                                fragment.clLogInSynced.setVisibility(View.INVISIBLE);
                            }
                            if (fragment.llLogInLoggingOut != null) {
                                fragment.llLogInLoggingOut.setVisibility(View.VISIBLE);
                            }
                            if (fragment.tvClickToSync != null) {
                                fragment.tvClickToSync.setVisibility(View.GONE);
                            }
                            return;
                        }
                        case "FAILED":
                            fragment.showSyncedAccount(syncState.lastSyncedTime);
                            return;
                        default:
                            return;
                    }
                }
                // Reached when login is disabled or the user is logged out, giving the same view
                // as the NONE state.
                fragment.showLoginSyncing();
                return;
            }
        }
    }
}
