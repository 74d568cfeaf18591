/*
 * One LiveData observer class whose kind, fixed at construction, selects among three handlers;
 * host and extra carry the objects each handler works on. Kind 0 finds the group holding a
 * finished task and stores that group and its next task on the activity. Kind 1 turns module list
 * statuses into list, empty and loading view states, and may open a theme page once. Any other
 * kind filters and sorts banner data, feeds the banner pager, sets swiping, and may start
 * observing task data for a badge banner.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.banner.BannerInfo;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.model.GoToThemeIntentType;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class StatusObserver implements Observer {
    /**
     * Any value other than 0 or 1 selects the banner handler.
     */
    public final int kind;
    /**
     * host and extra are cast per kind. Kind 0 expects the activity and the task id String, kind 1
     * the module list fragment and its FragmentActivity, and the banner handler the
     * FragmentActivity and the container fragment. A mismatch throws ClassCastException.
     */
    public final Object host;
    public final Object extra;

    public StatusObserver(int kind, Object host, Object extra) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // nextTask stays null when no group holds the task, so a later emission can clear a next
        // task stored earlier.
        PaintingTaskBrief nextTask = null;
        Object matchedBanner = null;
        ResourceStatus2 errorStatus = ResourceStatus2.ERROR;
        ResourceStatus2 successStatus = ResourceStatus2.SUCCESS;
        switch (kind) {
            case 0:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.host;
                String taskId = (String) this.extra;
                Resource resource = (Resource) obj;
                // checkNotNullParameter throws NullPointerException on a null argument, so a null
                // host or extra fails here rather than later.
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                // Loading and error emissions return without touching the stored next task.
                if (!resource.isSuccess()) {
                    return;
                }
                ModuleEvent moduleEvent = (ModuleEvent) resource.data;
                if (moduleEvent == null) {
                    return;
                }
                Iterator<Group> groupIterator = moduleEvent.getGroupList().iterator();
                Group group = null;
                // The labeled break leaves both loops at the first group whose coloring list
                // contains the task id. Groups with a null or empty list are skipped.
                search:
                while (true) {
                    if (!groupIterator.hasNext()) {
                        break;
                    }
                    Group candidateGroup = groupIterator.next();
                    List<PaintingTaskBrief> coloringList = candidateGroup.getColoringList();
                    if (coloringList != null && !coloringList.isEmpty()) {
                        Iterator<PaintingTaskBrief> it = coloringList.iterator();
                        while (it.hasNext()) {
                            if (Intrinsics.areEqual(it.next().getId(), taskId)) {
                                group = candidateGroup;
                                break search;
                            }
                        }
                    }
                }
                if (group != null) {
                    nextTask = group.getNextTask(taskId);
                }
                // Both fields are written together, possibly as null, so they always describe the
                // same lookup.
                taskFinishedWithRecommendListActivity.nextTask = nextTask;
                taskFinishedWithRecommendListActivity.nextTaskGroup = group;
                return;
            case 1:
                ModuleListFragment moduleListFragment = (ModuleListFragment) this.host;
                FragmentActivity fragmentActivity = (FragmentActivity) this.extra;
                Resource moduleResource = (Resource) obj;
                String moduleTag = ModuleListFragment.TAG;
                Intrinsics.checkNotNullParameter(moduleListFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                String moduleLogTag = ModuleListFragment.TAG;
                // The log is built before the null check, so a null emission still logs null for
                // each part.
                StringBuilder moduleLog = FileUtils.newStringBuilder("onChange, status: ");
                moduleLog.append(moduleResource != null ? moduleResource.status : null);
                moduleLog.append(", message: ");
                moduleLog.append(moduleResource != null ? moduleResource.message : null);
                moduleLog.append(", data: ");
                moduleLog.append(moduleResource != null ? (ModuleList) moduleResource.data : null);
                AppLog.log(moduleLogTag, moduleLog.toString());
                if (moduleResource == null) {
                    return;
                }
                // A null status is ignored, the same as a null resource.
                ResourceStatus2 moduleStatus = moduleResource.status;
                if (moduleStatus == null) {
                    return;
                }
                if (moduleStatus == successStatus) {
                    ModuleList moduleList = (ModuleList) moduleResource.data;
                    List<Module> modulesList = moduleList == null ? null : moduleList.getModulesList();
                    // A success with a null list or no modules shows the empty state instead of
                    // the list.
                    if (modulesList == null || modulesList.isEmpty()) {
                        moduleListFragment.showNoData();
                    } else {
                        String subpageKey = moduleListFragment.moveToSubpageKey;
                        // A pending subpage or sub-theme key triggers a one-off jump. Only the
                        // Process intent from the returned map is started, and both keys are
                        // cleared afterwards so later emissions do not navigate again.
                        if (subpageKey != null || moduleListFragment.moveToSubThemeKey != null) {
                            LinkedHashMap intents = PaintingTaskListActivity.Companion.getGoToThemeIntents(fragmentActivity, modulesList, moduleListFragment.moveToSubThemeKey, subpageKey);
                            GoToThemeIntentType goToThemeIntentType = GoToThemeIntentType.Process;
                            if (intents.containsKey(goToThemeIntentType)) {
                                safedk_Fragment_startActivity(moduleListFragment, (Intent) intents.get(goToThemeIntentType));
                            }
                            moduleListFragment.moveToSubpageKey = null;
                            moduleListFragment.moveToSubThemeKey = null;
                        }
                        // Tags are fetched asynchronously, and the callback receives the fragment
                        // and this module list.
                        PaintingTaskHelper.retrieveTagsAsync(new com.norsalix.art.activity.fragment.CollectStatusCallback(moduleListFragment, modulesList));
                    }
                    // Success clears the refresh-on-start flag while an error below sets it, so it
                    // stays true only after a failed load.
                    moduleListFragment.shouldRefreshOnStart = false;
                    return;
                } else if (moduleStatus == errorStatus) {
                    moduleListFragment.showNoData();
                    moduleListFragment.shouldRefreshOnStart = true;
                    return;
                } else if (moduleStatus == ResourceStatus2.LOADING) {
                    // Loading shows the list and hides the empty view, even when an earlier
                    // emission showed the empty state.
                    View recyclerView = moduleListFragment.rvModuleList;
                    if (recyclerView == null) {
                        // A view field that is still null throws through Intrinsics.throwUninitializedPropertyAccessException with the
                        // view's name.
                        Intrinsics.throwUninitializedPropertyAccessException("rvModuleList");
                        throw null;
                    }
                    recyclerView.setVisibility(0);
                    View emptyView = moduleListFragment.emptyView;
                    if (emptyView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                        throw null;
                    }
                    emptyView.setVisibility(8);
                    // The loading indicator is shown only when the fragment is not already in its
                    // own loading state.
                    if (!moduleListFragment.isLoading) {
                        View loadingView = moduleListFragment.loadingView;
                        if (loadingView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                            throw null;
                        }
                        loadingView.setVisibility(0);
                    }
                    moduleListFragment.shouldRefreshOnStart = false;
                    return;
                } else {
                    // Any other status is ignored.
                    return;
                }
            default:
                FragmentActivity parentActivity = (FragmentActivity) this.host;
                PaintingTaskListContainerFragment paintingTaskListContainerFragment = (PaintingTaskListContainerFragment) this.extra;
                Resource bannerResource = (Resource) obj;
                String bannerTag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(paintingTaskListContainerFragment, "this$0");
                String bannerLogTag = PaintingTaskListContainerFragment.TAG;
                StringBuilder bannerLog = FileUtils.newStringBuilder("onChange, status: ");
                bannerLog.append(bannerResource != null ? bannerResource.status : null);
                bannerLog.append(", message: ");
                bannerLog.append(bannerResource != null ? bannerResource.message : null);
                bannerLog.append(", data: ");
                // Only the banner count is logged, not the list, and a missing list logs null.
                BannerInfoList loggedBannerList = bannerResource != null ? (BannerInfoList) bannerResource.data : null;
                List<BannerInfo> loggedBanners = loggedBannerList != null ? loggedBannerList.bannerInfos : null;
                bannerLog.append((Object) (loggedBanners == null ? null : Integer.valueOf(loggedBanners.size())));
                AppLog.log(bannerLogTag, bannerLog.toString());
                if (bannerResource == null) {
                    return;
                }
                // A null status is ignored, the same as a null resource.
                ResourceStatus2 bannerStatus = bannerResource.status;
                if (bannerStatus == null) {
                    return;
                }
                if (bannerStatus == successStatus) {
                    BannerInfoList bannerInfoList = (BannerInfoList) bannerResource.data;
                    // A success without a banner list leaves items null, which falls through to
                    // hiding the pager.
                    List<BannerInfo> banners = bannerInfoList == null ? null : bannerInfoList.bannerInfos;
                    ArrayList items = null;
                    if (banners != null) {
                        items = new ArrayList();
                        for (BannerInfo bannerInfo : banners) {
                            int bannerType = bannerInfo.type;
                            // Each banner type leads to one outcome. The listed types become
                            // BannerItem, and type 0 becomes a BannerWrapper carrying its content.
                            // Type 1 is kept only while the remote config enables it, and any
                            // other type is dropped. For types [0, 1, 7] with that config off, one
                            // item survives.
                            if (bannerType == 10 || bannerType == 11 || bannerType == Integer.MAX_VALUE) {
                                items.add(new BannerItem(bannerInfo));
                            } else if (bannerType == 0) {
                                BannerWrapper bannerWrapper = new BannerWrapper(bannerInfo);
                                bannerWrapper.content = bannerInfo.content;
                                items.add(bannerWrapper);
                            } else if (bannerType == 1) {
                                FirebaseRemoteConfigManager firebaseRemoteConfigManager = FirebaseRemoteConfigManager.instance;
                                // The remote config flag is read again for each type 1 banner on
                                // every emission.
                                if (FirebaseRemoteConfigManager.InstanceProvider.getInstance().isIapFeaturesShowEnabled()) {
                                    items.add(new BannerItem(bannerInfo));
                                }
                            } else if (bannerType == -1 || bannerType == 2 || bannerType == 3 || bannerType == 4 || bannerType == 5
                                    || bannerType == 13 || bannerType == 14 || bannerType == 15 || bannerType == 16) {
                                items.add(new BannerItem(bannerInfo));
                            }
                        }
                        if (items.size() > 1) {
                            // The comparator reverses the argument order, so items sort by
                            // descending bannerInfo.index: indexes 1, 5, 3 become 5, 3, 1. The
                            // sort is stable, so equal indexes keep their filtered order. Both the
                            // sort and the badge search below read every element as a BannerItem.
                            Collections.sort(items, (first, second) -> Integer.compare(((BannerItem) second).bannerInfo.index, ((BannerItem) first).bannerInfo.index));
                        }
                    }
                    // A null or empty result, including one where every banner was dropped, hides
                    // the banner pager.
                    if (!(items == null || items.isEmpty())) {
                        // The fragment's list is replaced in place, so other holders of the same
                        // list see the new banners.
                        paintingTaskListContainerFragment.bannerItems.clear();
                        paintingTaskListContainerFragment.bannerItems.addAll(items);
                        // The idle handler is queued on the current thread's message queue and
                        // runs with these items once that queue goes idle.
                        Looper.myQueue().addIdleHandler(new BannerIdleHandler(items, paintingTaskListContainerFragment));
                        if (FeatureFlags.isLibraryTabEnabled()) {
                            ArrayList taskDataList = paintingTaskListContainerFragment.taskDataList;
                            if (taskDataList != null) {
                                // getOrNull returns null for a tab position past the end of the
                                // list, so that case does not throw.
                                LibraryTaskData libraryTaskData = (LibraryTaskData) CollectionsKt.getOrNull(taskDataList, PaintingTaskListContainerFragment.currentTabPosition);
                                if (libraryTaskData != null) {
                                    libraryTaskData.getKey();
                                }
                            }
                            if (!(!Intrinsics.areEqual("", "") && !Intrinsics.areEqual("", ""))) {
                                BannerAdapter bannerAdapter = paintingTaskListContainerFragment.bannerPagerAdapter;
                                if (bannerAdapter != null) {
                                    bannerAdapter.setItems(items);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            BannerAdapter bannerAdapter = paintingTaskListContainerFragment.bannerPagerAdapter;
                            if (bannerAdapter != null) {
                                bannerAdapter.setItems(items);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                                throw null;
                            }
                        }
                        // The shared lastBannerPosition is restored only after the adapter has the
                        // new items, and then auto-scroll is updated.
                        paintingTaskListContainerFragment.setBannerPosition(PaintingTaskListContainerFragment.lastBannerPosition, false);
                        paintingTaskListContainerFragment.updateBannerAutoScroll();
                        // Swiping is decided from the adapter's raw count after setItems, not from
                        // items.size().
                        BannerAdapter bannerAdapter = paintingTaskListContainerFragment.bannerPagerAdapter;
                        if (bannerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                            throw null;
                        } else if (bannerAdapter.getRawCount() > 1) {
                            if (!FeatureFlags.isBannerDecorationDisabled()) {
                                ViewPager2 decoratedPager = paintingTaskListContainerFragment.bannerPager;
                                if (decoratedPager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bannerPager");
                                    throw null;
                                }
                                BannerItemDecoration bannerItemDecoration = new BannerItemDecoration(parentActivity);
                                ((RecyclerView) decoratedPager.getChildAt(0)).addItemDecoration(bannerItemDecoration);
                            }
                            ViewPager2 pager = paintingTaskListContainerFragment.bannerPager;
                            if (pager != null) {
                                pager.setUserInputEnabled(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerPager");
                                throw null;
                            }
                        } else {
                            ViewPager2 lockedPager = paintingTaskListContainerFragment.bannerPager;
                            if (lockedPager != null) {
                                lockedPager.setUserInputEnabled(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bannerPager");
                                throw null;
                            }
                        }
                        // The search picks the first type 5 item whose content equals
                        // BannerThemes' task key, and without one nothing more happens. The match
                        // only gates the observation below and is not passed on.
                        if (FeatureFlags.isBadgeBannerEnabled()) {
                            Iterator bannerIterator = items.iterator();
                            while (true) {
                                if (!bannerIterator.hasNext()) {
                                    break;
                                }
                                Object candidate = bannerIterator.next();
                                BannerInfo candidateInfo = ((BannerItem) candidate).bannerInfo;
                                boolean matches;
                                if (candidateInfo.type == 5) {
                                    String bannerContent = candidateInfo.content;
                                    matches = Intrinsics.areEqual(bannerContent, BannerThemes.Companion.getTaskKey());
                                } else {
                                    matches = false;
                                }
                                if (matches) {
                                    matchedBanner = candidate;
                                    break;
                                }
                            }
                            if (matchedBanner == null) {
                                return;
                            }
                            if (FeatureFlags.isLibraryTabEnabled()) {
                                // Both observations are bound to the view lifecycle owner, so
                                // LiveData drops them when the fragment's view is destroyed. With
                                // the library tab on, the badge view model's status data drives
                                // BannerTaskUpdater; otherwise the task view model's data drives
                                // BannerDataCallback.
                                LiveData liveData = (MutableLiveData) ((StateHolder) paintingTaskListContainerFragment.badgeViewModel.getValue()).statusLiveData.getValue();
                                LifecycleOwner viewLifecycleOwner = paintingTaskListContainerFragment.getViewLifecycleOwner();
                                BannerTaskUpdater bannerTaskUpdater = new BannerTaskUpdater(paintingTaskListContainerFragment);
                                liveData.observe(viewLifecycleOwner, new com.norsalix.art.activity.fragment.FunctionObserver(bannerTaskUpdater));
                                return;
                            }
                            LiveData taskLiveData = paintingTaskListContainerFragment.getTaskViewModel().getLiveData();
                            LifecycleOwner taskLifecycleOwner = paintingTaskListContainerFragment.getViewLifecycleOwner();
                            BannerDataCallback bannerDataCallback = new BannerDataCallback(paintingTaskListContainerFragment, parentActivity);
                            taskLiveData.observe(taskLifecycleOwner, new com.norsalix.art.activity.fragment.FunctionObserver(bannerDataCallback));
                            return;
                        } else {
                            return;
                        }
                    } else {
                        paintingTaskListContainerFragment.hideBannerPager();
                        return;
                    }
                } else if (bannerStatus == errorStatus) {
                    paintingTaskListContainerFragment.hideBannerPager();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Starts an activity from the fragment. A null intent returns without any action; otherwise
     * the intent is passed to BrandSafetyUtils.detectAdClick before it is started.
     */
    public static void safedk_Fragment_startActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
