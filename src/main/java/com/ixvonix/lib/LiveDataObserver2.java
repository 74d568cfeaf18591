/*
 * Serves as one LiveData observer class for two screens, chosen by mode: mode 0 reacts to paged
 * task lists on ModuleThemeActivity, and any other mode reacts to a news list on
 * PaintingTaskListActivity. The constructor stores an activity, a string key and an extra object
 * whose meaning depends on mode, and onChanged casts all three before use. In mode 0 the observer
 * toggles the list, loading, empty and swipe views, merges new briefs into the adapter with
 * per-row change notices, and may open the task named by key. The other mode opens the news item
 * named by key, then detaches pendingObserver. Both launch activities through
 * startActivityChecked.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ModuleEventDetailActivity;
import com.norsalix.art.activity.ModuleThemeActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ModuleThemeAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The constructor arguments mean different things per mode, so each branch of onChanged casts
 * these fields to the types it needs; a type that doesn't match throws ClassCastException.
 */
public final class LiveDataObserver2 implements Observer {
    /**
     * Must be a ModuleThemeActivity in mode 0 and a PaintingTaskListActivity in every other mode.
     */
    public final BaseActivity activity;
    /**
     * In mode 0 this is the id of the task to open and may be null to open nothing; in other modes
     * it is the news id, and null fails the parameter check.
     */
    public final String key;
    /**
     * In mode 0 this is the module key String; in other modes it is the LiveData that
     * pendingObserver is detached from. Null fails the parameter check in both.
     */
    public final Object data;
    /**
     * Selects the branch in onChanged: 0 for the module theme list, every other value for the news
     * lookup.
     */
    public final int mode;

    public LiveDataObserver2(BaseActivity baseActivity, String str, Object data, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.key = str;
        this.data = data;
    }

    /**
     * Starts an activity after handing the intent to BrandSafetyUtils.detectAdClick; a null intent
     * is still logged, but nothing is detected or started.
     */
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Detection runs before startActivity, so it sees the intent even if the launch then
        // throws.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public final void onChanged(Object o3) {
        // Only 0 is a separate case; default covers all other values, so a new mode needs its own
        // case above default.
        switch (mode) {
            case 0:
                {
                    // Mode 0 inputs: key is an optional task id, data is the module key, and the
                    // emitted value is a Resource wrapping a PagedList of PaintingTaskBrief.
                    ModuleThemeActivity moduleThemeActivity = (ModuleThemeActivity) this.activity;
                    String taskId = this.key;
                    String moduleKey = (String) this.data;
                    Resource resource = (Resource) o3;
                    int defaultState = ModuleThemeActivity.DEFAULT_STATE;
                    // Throws NullPointerException when the activity or the module key is null; a
                    // null task id is allowed.
                    Intrinsics.checkNotNullParameter(moduleThemeActivity, "this$0");
                    Intrinsics.checkNotNullParameter(moduleKey, "$moduleKey");
                    // Logging comes before the null check, so a null resource is logged with null
                    // status, message and data.
                    AppLog.log("ModuleThemeActivity", "onChange, status: " + (resource == null ? null : resource.status) + ", message: " + (resource == null ? null : resource.message) + ", data: " + (resource != null ? (PagedList) resource.data : null));
                    // A null resource changes no view, and neither does a resource whose status is
                    // null.
                    if (resource == null) {
                        return;
                    }
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        // LOADING shows the list and the loading view and hides the empty view;
                        // the loading view is not shown while isBusy is set.
                        if (status == ResourceStatus2.LOADING) {
                            View view = moduleThemeActivity.rvTaskList;
                            if (view == null) {
                                // Each view and the adapter are late-set properties; if one is
                                // still unset, this call throws
                                // UninitializedPropertyAccessException, and the throw null after
                                // it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            View view2 = moduleThemeActivity.emptyView;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                throw null;
                            }
                            view2.setVisibility(View.GONE);
                            if (!moduleThemeActivity.isBusy) {
                                View view3 = moduleThemeActivity.loadingView;
                                if (view3 != null) {
                                    view3.setVisibility(View.VISIBLE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                            }
                        } else {
                            // Every status other than LOADING reaches here. Only SUCCESS merges
                            // data and opens a task, but every such status goes on to set
                            // needsReload and to switch between the list and empty views.
                            if (status == ResourceStatus2.SUCCESS) {
                                PagedList newBriefs = (PagedList) resource.data;
                                if (newBriefs != null) {
                                    ModuleThemeAdapter moduleThemeAdapter = moduleThemeActivity.moduleThemeListAdapter;
                                    if (moduleThemeAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("moduleThemeListAdapter");
                                        throw null;
                                    } else if (newBriefs.size() == moduleThemeAdapter.briefs.size() && !newBriefs.isEmpty()) {
                                        ArrayList changedIndexes = new ArrayList();
                                        int index = 0;
                                        for (Object obj : newBriefs) {
                                            int nextIndex = index + 1;
                                            // index turns negative only after wrapping past
                                            // Integer.MAX_VALUE elements, and throwIndexOverflow
                                            // then throws instead of reading a negative position.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            PaintingTaskBrief brief = (PaintingTaskBrief) obj;
                                            // A brief that isn't equal to the old one at the same
                                            // index counts as changed; an equal brief can still
                                            // count as changed if its preview or contour file
                                            // changed.
                                            if (!Intrinsics.areEqual(brief, moduleThemeAdapter.briefs.get(index))) {
                                                changedIndexes.add(Integer.valueOf(index));
                                            } else {
                                                try {
                                                    String previewOrContourPath = moduleThemeAdapter.getPreviewOrContourPath(brief);
                                                    // A null path gives 0, and File.lastModified also
                                                    // returns 0 for a missing file, so both are stored
                                                    // as the same stamp of 0.
                                                    long lastModified = previewOrContourPath != null ? new File(previewOrContourPath).lastModified() : 0L;
                                                    Long l3 = (Long) moduleThemeAdapter.cache.get(brief.getId());
                                                    // The cache maps each brief id to the last file time
                                                    // seen: no entry, or a different time, stores the
                                                    // new time and marks the row changed. For example,
                                                    // cached 1000 and a file time of 2000 store 2000 and
                                                    // notify that index, and the next pass with 2000
                                                    // leaves the row alone.
                                                    if (l3 == null || (l3.longValue() != lastModified)) {
                                                        moduleThemeAdapter.cache.put(brief.getId(), Long.valueOf(lastModified));
                                                        changedIndexes.add(Integer.valueOf(index));
                                                    }
                                                } catch (SecurityException e3) {
                                                    // A SecurityException while reading the file time is
                                                    // logged and the row is refreshed anyway, and the
                                                    // cache keeps its old entry.
                                                    AppLog.log("o", FileUtils.newStringBuilder("SecurityException ").append(e3.getMessage()).toString());
                                                    changedIndexes.add(Integer.valueOf(index));
                                                }
                                            }
                                            index = nextIndex;
                                        }
                                        // The comparison needs the old briefs, so they are
                                        // replaced only after all indexes are collected; the
                                        // notices come after, so rebinding reads the new briefs.
                                        moduleThemeAdapter.briefs.clear();
                                        moduleThemeAdapter.briefs.addAll(newBriefs);
                                        for (Object changedIndex : changedIndexes) {
                                            moduleThemeAdapter.notifyItemChanged(((Number) changedIndex).intValue());
                                        }
                                    } else {
                                        moduleThemeAdapter.briefs.clear();
                                        moduleThemeAdapter.briefs.addAll(newBriefs);
                                        moduleThemeAdapter.notifyDataSetChanged();
                                    }
                                }
                                // With a task id, the first brief in the page whose id equals it
                                // is opened; no match, or null page data, opens nothing.
                                if (taskId != null) {
                                    Iterable list = (PagedList) resource.data;
                                    PaintingTaskBrief paintingTaskBrief;
                                    if (list != null) {
                                        Iterator it2 = list.iterator();
                                        Object found = null;
                                        while (it2.hasNext()) {
                                            Object next = it2.next();
                                            if (Intrinsics.areEqual(((PaintingTaskBrief) next).getId(), taskId)) {
                                                found = next;
                                                break;
                                            }
                                        }
                                        paintingTaskBrief = (PaintingTaskBrief) found;
                                    } else {
                                        paintingTaskBrief = null;
                                    }
                                    if (paintingTaskBrief != null) {
                                        int moduleType = moduleThemeActivity.moduleType;
                                        // Module type 8 shows the task in a dialog, 10 opens
                                        // ModuleEventDetailActivity, and every other type opens
                                        // ModuleDetailActivity with the module key and the brief.
                                        if (moduleType == 8) {
                                            String title = paintingTaskBrief.getTitle();
                                            int downloadNum = paintingTaskBrief.getDownloadNum();
                                            moduleThemeActivity.showTaskDialog(title, paintingTaskBrief.getGpUrl(), paintingTaskBrief.getBannerImg(), paintingTaskBrief.getBrief(), paintingTaskBrief.getDescription(), downloadNum);
                                        } else if (moduleType == 10) {
                                            int eventDefaultState = ModuleEventDetailActivity.DEFAULT_STATE;
                                            startActivityChecked(moduleThemeActivity, ModuleEventDetailActivity.IntentFactory.createIntent(moduleThemeActivity, paintingTaskBrief, moduleKey));
                                        } else {
                                            List<RewardTask> list2 = ModuleDetailActivity.unlockAdLocations;
                                            // The module type passed on is read again from the
                                            // launching intent's extra_module_type, which defaults
                                            // to -1, not from the moduleType field that chose this
                                            // branch.
                                            startActivityChecked(moduleThemeActivity, ModuleDetailActivity.Launcher.createTaskIntent(moduleThemeActivity, moduleThemeActivity.getIntent().getIntExtra("extra_module_type", -1), moduleKey, paintingTaskBrief));
                                        }
                                    }
                                }
                            }
                            // needsReload is overwritten with resource.isError() on every emission
                            // that isn't LOADING.
                            moduleThemeActivity.needsReload = resource.isError();
                            ModuleThemeAdapter moduleThemeAdapter2 = moduleThemeActivity.moduleThemeListAdapter;
                            if (moduleThemeAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("moduleThemeListAdapter");
                                throw null;
                            } else if (moduleThemeAdapter2.getItemCount() == 0) {
                                View view4 = moduleThemeActivity.rvTaskList;
                                if (view4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                                    throw null;
                                }
                                view4.setVisibility(View.GONE);
                                View view5 = moduleThemeActivity.loadingView;
                                if (view5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                    throw null;
                                }
                                view5.setVisibility(View.GONE);
                                View view6 = moduleThemeActivity.emptyView;
                                if (view6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                    throw null;
                                }
                                view6.setVisibility(View.VISIBLE);
                                SwipeRefreshLayout swipeRefreshLayout = moduleThemeActivity.swipeLayout;
                                if (swipeRefreshLayout == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                    throw null;
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                SwipeRefreshLayout swipeRefreshLayout2 = moduleThemeActivity.swipeLayout;
                                if (swipeRefreshLayout2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                    throw null;
                                }
                                swipeRefreshLayout2.setEnabled(true);
                                moduleThemeActivity.isBusy = false;
                                // The first empty result while isSwipeEnabled is false runs one
                                // reload(false) and sets the flag, so later empty results don't
                                // reload again unless the flag is cleared.
                                if (!moduleThemeActivity.isSwipeEnabled) {
                                    StatusViewModel statusViewModel = moduleThemeActivity.model;
                                    if (statusViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("model");
                                        throw null;
                                    }
                                    statusViewModel.reload(false);
                                    moduleThemeActivity.isSwipeEnabled = true;
                                    EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                                }
                            } else {
                                // When rows are present, the list is shown, the loading and empty
                                // views are hidden and swipe-to-refresh is turned off; isBusy is
                                // cleared on both the empty and the non-empty paths.
                                View view7 = moduleThemeActivity.rvTaskList;
                                if (view7 != null) {
                                    view7.setVisibility(View.VISIBLE);
                                    View view8 = moduleThemeActivity.loadingView;
                                    if (view8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                        throw null;
                                    }
                                    view8.setVisibility(View.GONE);
                                    View view9 = moduleThemeActivity.emptyView;
                                    if (view9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                                        throw null;
                                    }
                                    view9.setVisibility(View.GONE);
                                    SwipeRefreshLayout swipeRefreshLayout3 = moduleThemeActivity.swipeLayout;
                                    if (swipeRefreshLayout3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                        throw null;
                                    }
                                    swipeRefreshLayout3.setRefreshing(false);
                                    SwipeRefreshLayout swipeRefreshLayout4 = moduleThemeActivity.swipeLayout;
                                    if (swipeRefreshLayout4 != null) {
                                        swipeRefreshLayout4.setEnabled(false);
                                        moduleThemeActivity.isBusy = false;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                                    throw null;
                                }
                            }
                        }
                    }
                    return;
                }
            // Every mode other than 0: key is the news id, data is the LiveData being observed,
            // and the emitted value is a Resource wrapping a List of NewsInfo; all three must be
            // non-null.
            default:
                {
                    PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.activity;
                    String str = this.key;
                    LiveData liveData = (LiveData) this.data;
                    Resource resource = (Resource) o3;
                    int defaultState = PaintingTaskListActivity.DEFAULT_STATE;
                    Object obj;
                    Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$newsKey");
                    Intrinsics.checkNotNullParameter(liveData, "$newsLiveData");
                    Intrinsics.checkNotNullParameter(resource, "response");
                    // Only SUCCESS acts on the data; every other status skips straight to
                    // detaching the observer.
                    if (resource.status == ResourceStatus2.SUCCESS) {
                        List<NewsInfo> list = (List) resource.data;
                        // A SUCCESS with null data returns before the detach below, so the
                        // observer stays registered and sees the next emission.
                        if (list == null) {
                            return;
                        }
                        // An empty list opens nothing; otherwise the first entry whose id equals
                        // key is used, and no match opens nothing.
                        if (!list.isEmpty()) {
                            Iterator<NewsInfo> it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it.next();
                                if (Intrinsics.areEqual(((NewsInfo) obj).getId(), str)) {
                                    break;
                                }
                            }
                            NewsInfo newsInfo = (NewsInfo) obj;
                            if (newsInfo != null) {
                                // Type 1 entries carry a painting task and open it; any other type
                                // switches to the news module tab with the news key in the bundle.
                                if (newsInfo.getType() == 1) {
                                    PaintingTaskBrief taskBrief = newsInfo.getPaintingTaskBrief();
                                    if (taskBrief != null) {
                                        // A finished task opens a TaskDetailDialog that cannot be
                                        // cancelled, shown under the tag task_detail_dialog.
                                        // Whether the task is finished or not, one already in
                                        // selectedTaskIds is only logged.
                                        if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                                            String taskId = taskBrief.getId();
                                            if (paintingTaskListActivity.selectedTaskIds.contains(taskId)) {
                                                LogUtil.publishConcatenated("Task ", taskId, " is in processing.", "PaintingTaskListActivity");
                                            } else {
                                                String dialogTag = TaskDetailDialog.TAG;
                                                TaskDetailDialog newInstance = TaskDetailDialog.Factory.newInstance(taskId, null, 6);
                                                newInstance.setCancelable(false);
                                                FragmentManager supportFragmentManager = paintingTaskListActivity.getSupportFragmentManager();
                                                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                                newInstance.show(supportFragmentManager, "task_detail_dialog");
                                            }
                                        } else if (!paintingTaskListActivity.selectedTaskIds.contains(taskBrief.getId())) {
                                            // An unfinished jigsaw task opens the jigsaw screen
                                            // with the source module_detail.
                                            if (taskBrief.isJigsaw()) {
                                                String taskId = taskBrief.getId();
                                                taskBrief.getJigsawIsLandscape();
                                                ClientFactory.launchJigsaw(paintingTaskListActivity, taskId, "module_detail");
                                            } else if (FeatureFlags.isNetworkAvailable()) {
                                                LoginHelper.unsupportedOperation(paintingTaskListActivity, taskBrief.getId(), "module_detail");
                                                throw null;
                                            } else {
                                                // When FeatureFlags.isNetworkAvailable() is false,
                                                // PaintingTaskActivity opens with the source
                                                // module_detail, and the intent is tagged
                                                // from=news_page.
                                                String taskActivityTag = PaintingTaskActivity.TAG;
                                                Intent createSimpleIntent = PaintingTaskActivity.IntentFactory.createSimpleIntent(paintingTaskListActivity, taskBrief, "module_detail");
                                                createSimpleIntent.putExtra("from", "news_page");
                                                startActivityChecked(paintingTaskListActivity, createSimpleIntent);
                                            }
                                        } else {
                                            AppLog.log("PaintingTaskListActivity", "Task " + taskBrief.getId() + " is in processing.");
                                        }
                                    }
                                } else {
                                    // The bundle carries the news key under news_key, and the tab
                                    // is looked up from the ordinal of TAB_INFO_NEWS_MODULE.
                                    Bundle bundle = BundleFactory.bundleOf("news_key", str);
                                    TabInfo.Companion companion = TabInfo.Companion;
                                    int ordinal = TabInfo.TAB_INFO_NEWS_MODULE.ordinal();
                                    companion.getClass();
                                    paintingTaskListActivity.switchTab(TabInfo.Companion.fromOrdinal(ordinal), bundle, false);
                                }
                            }
                        }
                    }
                    // This runs for every status, so a LOADING or error emission also detaches the
                    // stored pendingObserver; only a SUCCESS with null data skips it.
                    LiveDataObserver2 liveDataObserver2 = paintingTaskListActivity.pendingObserver;
                    if (liveDataObserver2 != null) {
                        liveData.removeObserver(liveDataObserver2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("newsDateObserver");
                        throw null;
                    }
                    return;
                }
        }
    }
}
