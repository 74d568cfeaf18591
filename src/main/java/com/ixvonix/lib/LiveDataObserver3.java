/*
 * Dispatches LiveData emissions to one of eleven screen handlers, chosen by the caseId passed to
 * the constructor together with the object that handler acts on. Each branch of onChanged casts
 * target and the emitted value to the types that case expects, so the pair given to the
 * constructor must match the case or the cast throws ClassCastException. Most branches read a
 * Resource's status and data and then update adapters, views and flags on the target. Others copy
 * an emitted set, forward a count or load state, or trigger a reload. startActivitySafely is the
 * route case 1 uses to open the finish screen.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.AchievementActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.view.AchievementAdapter;
import com.norsalix.art.view.ModuleAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LiveDataObserver3 implements Observer {

    /**
     * Selects the branch of onChanged. The values 1 to 10 each have their own case, and any other
     * value, including 0, falls to the default adapter branch.
     */
    public final int caseId;

    /**
     * Object that the selected branch casts to its screen or adapter type and updates. It is fixed
     * for the observer's lifetime.
     */
    public final Object target;

    public LiveDataObserver3(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Runs once per emission and returns nothing; its effects land only on target. Where a
     * lateinit property of the target is still null, the Kotlin helper throws
     * UninitializedPropertyAccessException with the property's name, so the throw null that
     * follows each helper call is never reached.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The statuses are cached locally. groupIndex counts the groups in case 1, and hasItems is the
        // "has items" flag in case 10.
        ResourceStatus2 errorStatus = ResourceStatus2.ERROR;
        ResourceStatus2 loadingStatus = ResourceStatus2.LOADING;
        ResourceStatus2 successStatus = ResourceStatus2.SUCCESS;
        int groupIndex = 0;
        int hasItems = 1;
        // There is no fall-through: every case ends in a return or a throw.
        switch (this.caseId) {
            case 1:
                ModuleEventDetailActivity moduleEventDetailActivity = (ModuleEventDetailActivity) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(moduleEventDetailActivity, "this$0");
                // The log text is built before any status check, so a null resource is still
                // logged, with null status, message and count.
                StringBuilder eventLogMessage = new StringBuilder().append("onChange, status: ")
                        .append(resource != null ? resource.status : null).append(", message: ")
                        .append(resource != null ? resource.message : null).append(", data: ");
                ModuleEvent eventData;
                List<Group> eventGroups;
                Integer groupCount;
                // The chained checks yield a null count when the resource, its data or its group
                // list is missing, and the group size otherwise.
                if (resource != null && (eventData = (ModuleEvent) resource.data) != null && (eventGroups = eventData.getGroupList()) != null) {
                    groupCount = eventGroups.size();
                } else {
                    groupCount = null;
                }
                AppLog.debug("ModuleEventDetailActivity", eventLogMessage.append(groupCount).toString());
                // A null resource or a null status stops after the log line, leaving the screen
                // unchanged.
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        // Loading shows whatever groups the data already carries, or clears the
                        // list when there are none, and then calls showTaskList(true).
                        if (status == loadingStatus) {
                            EventDetailAdapter eventDetailAdapter = moduleEventDetailActivity.eventGroupListAdapter;
                            if (eventDetailAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
                                throw null;
                            }
                            ModuleEvent loadingEvent = (ModuleEvent) resource.data;
                            List list;
                            // A null event or a null group list falls back to Kotlin's EmptyList,
                            // so the adapter ends up empty rather than keeping old rows.
                            if (loadingEvent == null || (list = loadingEvent.getGroupList()) == null) {
                                list = EmptyList.INSTANCE;
                            }
                            eventDetailAdapter.groupList.clear();
                            eventDetailAdapter.groupList.addAll(list);
                            eventDetailAdapter.notifyDataSetChanged();
                            moduleEventDetailActivity.showTaskList(true);
                        } else {
                            // On success, the claimed-reward indices are copied into
                            // animatedPositions before the group list is replaced, so the
                            // notifyDataSetChanged below rebinds with both already in place.
                            if (status == successStatus) {
                                EventDetailAdapter eventDetailAdapter2 = moduleEventDetailActivity.eventGroupListAdapter;
                                if (eventDetailAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
                                    throw null;
                                }
                                ModuleEvent claimedEvent = (ModuleEvent) resource.data;
                                Set set;
                                if (claimedEvent == null || (set = claimedEvent.getClaimedRewardSet()) == null) {
                                    set = EmptySet.INSTANCE;
                                }
                                eventDetailAdapter2.animatedPositions.clear();
                                eventDetailAdapter2.animatedPositions.addAll(set);
                                EventDetailAdapter eventDetailAdapter3 = moduleEventDetailActivity.eventGroupListAdapter;
                                if (eventDetailAdapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
                                    throw null;
                                }
                                ModuleEvent loadedEvent = (ModuleEvent) resource.data;
                                List list2;
                                if (loadedEvent == null || (list2 = loadedEvent.getGroupList()) == null) {
                                    list2 = EmptyList.INSTANCE;
                                }
                                eventDetailAdapter3.groupList.clear();
                                eventDetailAdapter3.groupList.addAll(list2);
                                eventDetailAdapter3.notifyDataSetChanged();
                                // Scans the groups for rewards to announce. groupIndex is each
                                // group's position in the list, and that position is what is
                                // looked up in the claimed set.
                                ModuleEvent moduleEvent = (ModuleEvent) resource.data;
                                if (moduleEvent != null) {
                                    ArrayList arrayList = new ArrayList<>();
                                    for (Object obj2 : moduleEvent.getGroupList()) {
                                        int nextIndex = groupIndex + 1;
                                        // Matches Kotlin's indexed iteration, which throws if the
                                        // int index wraps negative after Integer.MAX_VALUE items.
                                        if (groupIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        Group group = (Group) obj2;
                                        // Collect finished groups whose reward has not been claimed yet
                                        if (group.isFinished() && !moduleEvent.getClaimedRewardSet().contains(Integer.valueOf(groupIndex))) {
                                            arrayList.add(group.getName());
                                        }
                                        groupIndex = nextIndex;
                                    }
                                    if (!arrayList.isEmpty()) {
                                        // A missing theme id is replaced by an empty string, so a
                                        // non-null id is passed on to the intent or the pending
                                        // triple.
                                        String stringExtra = moduleEventDetailActivity.getIntent().getStringExtra("extra_module_theme_id");
                                        String emptyText = "";
                                        if (stringExtra == null) {
                                            stringExtra = "";
                                        }
                                        moduleEventDetailActivity.getIntent().getStringExtra("extra_module_title");
                                        // Names are joined with the separator " & " and a limit of
                                        // -1, which disables truncation. Names A and B therefore
                                        // become A" & "B, and that text is placed into the
                                        // subtitle format string.
                                        String string = moduleEventDetailActivity.getString(R.string.module_event_finish_subtitle, CollectionsKt.joinToString(arrayList, "\" & \"", "", "", -1, "...", null));
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.modul….joinToString(\"\\\" & \\\"\"))");
                                        // The count is scaled by 30; two collected names give 60.
                                        // The result goes into either the intent or the pending
                                        // triple.
                                        int size = arrayList.size() * 30;
                                        // When the activity is resumed, the finish screen opens at
                                        // once. Otherwise the theme id, subtitle, scaled count and
                                        // first name are stored in pendingFinishInfo and
                                        // pendingExtra instead.
                                        if (moduleEventDetailActivity.resumed) {
                                            String firstName = (String) CollectionsKt.getOrNull(arrayList, 0);
                                            startActivitySafely(moduleEventDetailActivity,
                                                    ModuleEventFinishActivity.Companion.createIntent(moduleEventDetailActivity, stringExtra, string, size,
                                                    firstName != null ? firstName : emptyText));
                                        } else {
                                            moduleEventDetailActivity.pendingFinishInfo = new kotlin.Triple<>(stringExtra, string, Integer.valueOf(size));
                                            String firstName = (String) CollectionsKt.getOrNull(arrayList, 0);
                                            moduleEventDetailActivity.pendingExtra = firstName != null ? firstName : emptyText;
                                        }
                                    }
                                }
                            }
                            // Reached for every non-loading status, meaning success, error or any
                            // other value; needsRefresh records whether this emission was an
                            // error.
                            moduleEventDetailActivity.needsRefresh = resource.isError();
                            EventDetailAdapter eventDetailAdapter4 = moduleEventDetailActivity.eventGroupListAdapter;
                            if (eventDetailAdapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
                                throw null;
                            }
                            // If the adapter holds no rows after the emission, the list and the
                            // loading view are hidden and the empty view is shown. The swipe
                            // spinner is stopped, but pull-to-refresh stays enabled.
                            if (eventDetailAdapter4.getItemCount() == 0) {
                                View view = moduleEventDetailActivity.taskRecyclerView;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                                    throw null;
                                }
                                view.setVisibility(View.GONE);
                                View view2 = moduleEventDetailActivity.loadingView;
                                if (view2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                                view2.setVisibility(View.GONE);
                                View view3 = moduleEventDetailActivity.emptyView;
                                if (view3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                    throw null;
                                }
                                view3.setVisibility(View.VISIBLE);
                                SwipeRefreshLayout swipeRefreshLayout = moduleEventDetailActivity.swipeLayout;
                                if (swipeRefreshLayout == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                    throw null;
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                SwipeRefreshLayout swipeRefreshLayout2 = moduleEventDetailActivity.swipeLayout;
                                if (swipeRefreshLayout2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                    throw null;
                                }
                                swipeRefreshLayout2.setEnabled(true);
                                // hasPendingState limits the automatic refresh to once per
                                // activity instance, since nothing here clears it. Without the
                                // flag, each empty emission would call refresh again and log
                                // another NoData event.
                                if (!moduleEventDetailActivity.hasPendingState) {
                                    ModuleModel moduleModel = moduleEventDetailActivity.eventModel;
                                    if (moduleModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("model");
                                        throw null;
                                    }
                                    moduleModel.refresh();
                                    moduleEventDetailActivity.hasPendingState = true;
                                    AnalyticsEvents.Tracker.logEvent(AnalyticsEvents.TRACKER, "NoData_AutoRefresh_onCreate");
                                }
                            } else {
                                // When rows are present, success passes false to showTaskList and
                                // error passes true.
                                moduleEventDetailActivity.showTaskList(status != successStatus);
                            }
                        }
                    }
                }
                return;
            case 2:
                ModuleThemeActivity moduleThemeActivity = (ModuleThemeActivity) this.target;
                Set set2 = (Set) obj;
                Intrinsics.checkNotNullParameter(moduleThemeActivity, "this$0");
                // Replaces the contents of pendingTasks with the emitted set. The clear runs
                // before the null check, so a null emission leaves the set empty and then throws.
                moduleThemeActivity.pendingTasks.clear();
                Set set3 = moduleThemeActivity.pendingTasks;
                Intrinsics.checkNotNullExpressionValue(set2, "set");
                set3.addAll(set2);
                return;
            case 3:
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource2, "it");
                AppLog.debug("PaintingTaskActivity", "onChange: " + resource2.status + ", message: " + resource2.message + ", data: " + resource2.data);
                // Acts only while no task has been taken. Once paintingTask is set, every later
                // emission is ignored, including loading and error.
                if (paintingTaskActivity.paintingTask == null) {
                    TaskViewModel taskViewModel = paintingTaskActivity.paintingViewModel;
                    if (taskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paintingViewModel");
                        throw null;
                    }
                    // A loading emission only shows the loading state and waits for the next
                    // emission.
                    if (resource2.isLoading()) {
                        paintingTaskActivity.showLoading();
                        return;
                    }
                    // Any status other than loading and error counts as a result. If that result's
                    // data is null, the method returns without changing anything.
                    if (!resource2.isError()) {
                        PaintingTask paintingTask = (PaintingTask) resource2.data;
                        if (paintingTask != null) {
                            // The activated-group listener is attached before the task is stored
                            // and the views are refreshed, so activation changes from this point
                            // on reach the activity.
                            paintingTask.addOnActivatedGroupChangedListener(paintingTaskActivity.activatedGroupListener);
                            paintingTaskActivity.paintingTask = paintingTask;
                            // Color locking is decided only for a task whose execute status is
                            // None, and only when DebugConfig.enabled is set. A positive decision
                            // is also recorded through recordAdShown under the same ad_lock_color
                            // key.
                            if (paintingTask.getExecuteStatus() == ExecuteStatus.None) {
                                AdConfig.instance.getClass();
                                boolean needLockColor;
                                if (DebugConfig.enabled) {
                                    AdConfig2.INSTANCE.getClass();
                                    needLockColor = AdConfig2.needToShowAd(paintingTaskActivity, "ad_lock_color", true);
                                } else {
                                    needLockColor = false;
                                }
                                paintingTask.setNeedLockColor(needLockColor);
                                if (needLockColor) {
                                    AdConfig2.INSTANCE.getClass();
                                    AdConfig2.recordAdShown("ad_lock_color");
                                }
                            }
                            // Once isColorDoneShown is true it stays true. While it is false, it
                            // becomes true only if the task has 0 executed sections, so a task
                            // with 5 executed sections leaves it false.
                            if (!paintingTaskActivity.isColorDoneShown) {
                                paintingTaskActivity.isColorDoneShown = paintingTask.getExecutedSectionCount() == 0;
                            }
                            // The group list is refreshed first, so that scrolling to the
                            // activated group and the progress update both work on the newly
                            // stored task.
                            paintingTaskActivity.refreshGroupList();
                            paintingTaskActivity.scrollToActivatedGroup();
                            paintingTaskActivity.updateProgressViews();
                            paintingTaskActivity.dismissGuideDialog();
                            // A new renderer is created for each loaded task and stored on the
                            // activity before its resources are prepared. The callback is given
                            // both the activity and that renderer.
                            PaintingRenderer taskBitmapRenderer = new PaintingRenderer(paintingTask);
                            paintingTaskActivity.paintingRenderer = taskBitmapRenderer;
                            Context applicationContext = paintingTaskActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            PaintingResourceCallback resourceCallback = new PaintingResourceCallback(paintingTaskActivity, taskBitmapRenderer);
                            // Render on a worker thread and deliver the result on the main thread
                            taskBitmapRenderer.prepareDrawingResourcesAsync(applicationContext, resourceCallback);
                        }
                        return;
                    }
                    if (paintingTaskActivity.paintingTask == null) {
                        // Error while no task is loaded: the resource message is shown in a toast
                        // and also logged under the type key of an ErrorMessage_onCreate event,
                        // and then the activity finishes.
                        String string2 = paintingTaskActivity.getString(R.string.toast_message_setup_painting_error, resource2.message);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.toast…inting_error, it.message)");
                        ToastHelper.makeText(paintingTaskActivity, string2, Toast.LENGTH_SHORT).show();
                        AnalyticsEvents.Tracker tracker = AnalyticsEvents.TRACKER;
                        Bundle bundle = new Bundle();
                        bundle.putString("type", new StringBuilder("Setup painting fail: ").append(resource2.message).toString());
                        AnalyticsEvents.Tracker.logEventWithParams(bundle, "ErrorMessage_onCreate");
                        paintingTaskActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.target;
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                // Logs the status, message and list size, writing null for any part where the
                // resource or its list is absent.
                StringBuilder taskListLogMessage = new StringBuilder().append("onChange, status: ")
                        .append(resource3 != null ? resource3.status : null).append(", message: ")
                        .append(resource3 != null ? resource3.message : null).append(", data: ");
                List taskList;
                Integer taskCount;
                if (resource3 != null && (taskList = (List) resource3.data) != null) {
                    taskCount = taskList.size();
                } else {
                    taskCount = null;
                }
                AppLog.debug("PaintingTaskListActivity", taskListLogMessage.append(taskCount).toString());
                if (resource3 != null) {
                    ResourceStatus2 status = resource3.status;
                    if (status == null || status != successStatus) {
                        return;
                    }
                    String todayDateString = paintingTaskListActivity.getTodayDateString();
                    if (StringsKt.equals(PreferenceUtils.getString(paintingTaskListActivity, "prefAchieveIgnoreDate"), todayDateString, false)) {
                        return;
                    }
                    return;
                }
                return;
            case 5:
                DailyTaskFragment dailyTaskFragment = (DailyTaskFragment) this.target;
                String emittedText = (String) obj;
                Intrinsics.checkNotNullParameter(dailyTaskFragment, "this$0");
                // The emitted string only acts as a signal; each emission reloads the fragment's
                // model with false.
                StatusViewModel statusViewModel = dailyTaskFragment.model;
                if (statusViewModel != null) {
                    statusViewModel.reload(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            case 6:
                FbEventListFragment fbEventListFragment = (FbEventListFragment) this.target;
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(fbEventListFragment, "this$0");
                // Same log pattern as case 1, using the page list's size as the count.
                StringBuilder eventListLogMessage = new StringBuilder("onChange, status: ").append(resource4 != null ? resource4.status : null)
                        .append(", message: ").append(resource4 != null ? resource4.message : null).append(", data: ");
                PagedList pagedData;
                Integer pageSize;
                if (resource4 != null && (pagedData = (PagedList) resource4.data) != null) {
                    pageSize = pagedData.size();
                } else {
                    pageSize = null;
                }
                AppLog.debug(FbEventListFragment.TAG, eventListLogMessage.append(pageSize).toString());
                if (resource4 != null) {
                    ResourceStatus2 status = resource4.status;
                    if (status != null) {
                        if (status == successStatus) {
                            PagedList pagedList = (PagedList) resource4.data;
                            // Success with a null or empty page list is handled the same way as an
                            // error and shows the empty state.
                            if (pagedList == null || pagedList.isEmpty()) {
                                fbEventListFragment.showEmptyState();
                                return;
                            }
                            FbEventListAdapter fbEventListAdapter = fbEventListFragment.adapter;
                            if (fbEventListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fbEventListAdapter");
                                throw null;
                            }
                            // A non-empty list is submitted and shown, the loading and empty views
                            // are hidden, and the swipe layout stops spinning and is disabled.
                            // Clearing refreshing lets the next loading emission show the loading
                            // view again.
                            fbEventListAdapter.submitList(pagedList);
                            View listView = fbEventListFragment.recyclerView;
                            if (listView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
                                throw null;
                            }
                            listView.setVisibility(View.VISIBLE);
                            View listLoadingView = fbEventListFragment.loadingView;
                            if (listLoadingView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                throw null;
                            }
                            listLoadingView.setVisibility(View.GONE);
                            View listEmptyView = fbEventListFragment.emptyView;
                            if (listEmptyView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                throw null;
                            }
                            listEmptyView.setVisibility(View.GONE);
                            SwipeRefreshLayout eventSwipeLayout = fbEventListFragment.swipeLayout;
                            if (eventSwipeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                throw null;
                            }
                            eventSwipeLayout.setRefreshing(false);
                            SwipeRefreshLayout eventSwipeLayout2 = fbEventListFragment.swipeLayout;
                            if (eventSwipeLayout2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                throw null;
                            }
                            eventSwipeLayout2.setEnabled(false);
                            fbEventListFragment.refreshing = false;
                            return;
                        }
                        if (status == errorStatus) {
                            fbEventListFragment.showEmptyState();
                            return;
                        }
                        // Loading keeps the list visible and hides the empty view. The loading
                        // view appears only while refreshing is false.
                        if (status == loadingStatus) {
                            View view4 = fbEventListFragment.recyclerView;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
                                throw null;
                            }
                            view4.setVisibility(View.VISIBLE);
                            View view5 = fbEventListFragment.emptyView;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                throw null;
                            }
                            view5.setVisibility(View.GONE);
                            if (!fbEventListFragment.refreshing) {
                                View view6 = fbEventListFragment.loadingView;
                                if (view6 != null) {
                                    view6.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ModuleListFragment moduleListFragment = (ModuleListFragment) this.target;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(moduleListFragment, "this$0");
                ModuleAdapter moduleAdapter = moduleListFragment.moduleListAdapter;
                if (moduleAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleListAdapter");
                    throw null;
                }
                // The count is checked for null before it is unboxed, so a null count fails with
                // Kotlin's named exception rather than inside intValue.
                Intrinsics.checkNotNullExpressionValue(num, "count");
                moduleAdapter.setDiamondCount(num.intValue());
                RecyclerView.Adapter adapter = moduleListFragment.moduleListAdapter;
                if (adapter != null) {
                    // Only position 0 is rebound after the count changes; the other rows keep
                    // their current binding.
                    adapter.notifyItemChanged(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleListAdapter");
                    throw null;
                }
            case 8:
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment) this.target;
                Resource resource5 = (Resource) obj;
                Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
                if (resource5 != null) {
                    ResourceStatus2 status = resource5.status;
                    if (status != null) {
                        // Only success and error cause any action; loading or any other status
                        // leaves the player as it is.
                        if (status != successStatus) {
                            if (status == errorStatus) {
                                // Error hides the player's container and cancels and purges its
                                // timer, so playback stops while the view is hidden.
                                GifImagePlayer gifImagePlayer = paintingTaskListContainerFragment.imagePlayer;
                                if (gifImagePlayer == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("imagePlayer");
                                    throw null;
                                }
                                gifImagePlayer.container.setVisibility(View.GONE);
                                gifImagePlayer.timer.cancel();
                                gifImagePlayer.timer.purge();
                                return;
                            }
                            return;
                        }
                        GifInfoList gifInfoList = (GifInfoList) resource5.data;
                        if (gifInfoList != null) {
                            GifImagePlayer gifImagePlayer2 = paintingTaskListContainerFragment.imagePlayer;
                            if (gifImagePlayer2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imagePlayer");
                                throw null;
                            }
                            List<GifInfo> gifList = gifInfoList.getGifList();
                            // A null GIF list keeps the player's previous list. Otherwise the list
                            // is replaced by a copy sorted with GifPriorityComparator, which
                            // overwrites the unsorted assignment just above it.
                            if (gifList != null) {
                                gifImagePlayer2.gifList = gifList;
                                gifImagePlayer2.gifList = CollectionsKt.sortedWith(gifList, new GifPriorityComparator<>());
                            }
                            // The container is shown only when at least one GIF is in the list.
                            if (!gifImagePlayer2.gifList.isEmpty()) {
                                gifImagePlayer2.container.setVisibility(View.VISIBLE);
                            }
                            // Reports the reference key and parent key of each GIF, in sorted
                            // order, to the listener the player holds at this point, and skips
                            // reporting if that listener is null.
                            for (GifInfo gifInfo : gifImagePlayer2.gifList) {
                                GifImagePlayer.Listener listener = gifImagePlayer2.listener;
                                if (listener != null) {
                                    listener.onGifBound(gifInfo.getReferenceKey(), gifInfo.getParentKey());
                                }
                            }
                            // The player shows frame 0 before playback starts. Clicks are routed
                            // to a SwitchClickListener built with this fragment and case 4, and
                            // the fragment's taskListener then becomes the player's listener.
                            gifImagePlayer2.showFrame(0);
                            gifImagePlayer2.startPlaying();
                            gifImagePlayer2.clickView.setOnClickListener(new SwitchClickListener(paintingTaskListContainerFragment, 4));
                            GifImagePlayer.Listener listener2 = paintingTaskListContainerFragment.taskListener;
                            Intrinsics.checkNotNullParameter(listener2, "listener");
                            gifImagePlayer2.listener = listener2;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment) this.target;
                Set set4 = (Set) obj;
                Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                // Same replacement as case 2, applied to processingTaskIds: the set is cleared,
                // the emission is null-checked, and the set is refilled.
                paintingTaskListFragment.processingTaskIds.clear();
                Set set5 = paintingTaskListFragment.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(set4, "set");
                set5.addAll(set4);
                return;
            case 10:
                RankingFragment rankingFragment = (RankingFragment) this.target;
                Resource resource6 = (Resource) obj;
                Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
                if (resource6 != null) {
                    ResourceStatus2 status = resource6.status;
                    if (status != null) {
                        RankingTaskList rankingTaskList = (RankingTaskList) resource6.data;
                        // The resource list is read before the status branches; missing data gives
                        // null, which the success test below rejects.
                        List<PaintingTaskBrief> list3 = rankingTaskList != null ? rankingTaskList.getResources() : null;
                        if (status == loadingStatus) {
                            rankingFragment.setLoadingVisible(true);
                            return;
                        }
                        // Example: an error emission, or a success with an empty list, sets
                        // hasItems to 0. The method then only hides the loading indicator, and the
                        // adapter keeps its current items.
                        if (status != successStatus || list3 == null || list3.isEmpty()) {
                            hasItems = 0;
                        }
                        if (hasItems == 0) {
                            rankingFragment.setLoadingVisible(false);
                            return;
                        }
                        // Only a success with at least one item reaches this point: loading is
                        // hidden and the adapter receives the new list.
                        rankingFragment.setLoadingVisible(false);
                        PaintingTaskListAdapter paintingTaskListAdapter = rankingFragment.rankingContentAdapter;
                        if (paintingTaskListAdapter != null) {
                            paintingTaskListAdapter.setItems(list3);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rankingContentAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                // Any caseId other than 1 to 10 lands here. target is treated as the list adapter,
                // and the emission is a LoadState passed on to its select listener; if no listener
                // is set, the state is dropped.
                PaintingTaskListAdapter paintingTaskListAdapter2 = (PaintingTaskListAdapter) this.target;
                LoadState loadState = (LoadState) obj;
                Intrinsics.checkNotNullParameter(paintingTaskListAdapter2, "this$0");
                PaintingTaskListAdapter.ItemSelectListener itemSelectListener = paintingTaskListAdapter2.selectListener;
                if (itemSelectListener != null) {
                    Intrinsics.checkNotNullExpressionValue(loadState, "status");
                    itemSelectListener.onStatusChanged(loadState);
                    return;
                }
                return;
        }
    }

    // Starts the activity after reporting the intent to the ad click detection.
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when a null intent
        // makes the method return without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to detectAdClick with the tag bolts before startActivity runs on
        // the given context, which in case 1 is the event detail activity.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
