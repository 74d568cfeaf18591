/*
 * Bundles three callbacks in one object that holds a target and an integer kind. As an Rx action
 * it saves a module's claimed rewards, as a pull-to-refresh listener it reloads the screen the
 * kind selects, and as a reward listener it forwards an earned ad reward. Each path casts the
 * target to the type it expects, so the target and kind given to the constructor must fit the
 * callback the object is registered as.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.ModuleEventFinishActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ActionDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnUserEarnedRewardListener, io.reactivex.functions.Action {
    /**
     * Selects the refresh branch in onRefresh: 11 for the daily detail screen, 13 for the theme
     * detail screen, and any other value for the painting task fragment; run and
     * onUserEarnedReward ignore it.
     */
    public final int kind;
    /**
     * The object the callbacks act on, cast without a check, so a target of the wrong type fails
     * with ClassCastException when the callback fires.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Merges the module's stored claimed indexes with the positions of finished groups in the
     * loaded event, then writes the union back to the module's database record.
     */
    @Override
    public final void run() {
        ModuleEventFinishActivity moduleEventFinishActivity = (ModuleEventFinishActivity) this.target;
        Intrinsics.checkNotNullParameter(moduleEventFinishActivity, "this$0");
        ModuleModel moduleModel = moduleEventFinishActivity.model;
        if (moduleModel == null) {
            // Throws when the model was never assigned, so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.INSTANCE;
        // Starting from a mutable copy of the stored indexes keeps earlier claims, and the set
        // drops repeats, e.g. stored {0, 2} plus finished groups at 1 and 2 give {0, 2, 1}.
        Set<Integer> finishedSet = CollectionsKt.toMutableSet(ModuleProgressStore.getClaimedIndexes(moduleModel.moduleKey));
        // If the events LiveData holds no resource, no data or no group list, only the stored
        // indexes are written back.
        Resource resource = (Resource) ((MutableLiveData) moduleModel.events$delegate.getValue()).getValue();
        if (resource != null) {
            ModuleEvent moduleEvent = (ModuleEvent) resource.data;
            if (moduleEvent != null) {
                Iterable<Group> groupList = moduleEvent.getGroupList();
                if (groupList != null) {
                    Iterator it = groupList.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = index + 1;
                        // The index only goes negative if counting wraps past Integer.MAX_VALUE,
                        // which is raised as an overflow rather than recorded as a bad position.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else if (((Group) next).isFinished()) {
                            finishedSet.add(Integer.valueOf(index));
                            index = nextIndex;
                        } else {
                            index = nextIndex;
                        }
                    }
                }
            }
        }
        PaintingTaskHelper paintingTaskHelper2 = PaintingTaskHelper.INSTANCE;
        String moduleKey = moduleModel.moduleKey;
        Intrinsics.checkNotNullParameter(moduleKey, "id");
        PaintingDaoProvider.Companion companion = PaintingDaoProvider.Companion;
        ModuleEventInfo record = companion.getInstance().getModuleEventDao().getById(moduleKey);
        if (record != null) {
            // Limit -1 means no truncation, so every index is joined, e.g. "0, 2, 1" for the
            // example above, and insert saves the record again; with no stored record nothing is
            // written.
            record.claimedRewardList = CollectionsKt.joinToString(finishedSet, ", ", "", "", -1, "...", null);
            companion.getInstance().getModuleEventDao().insert(record);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 11: {
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                dailyDetailActivity.isRefreshing = true;
                DailyDetailModel dailyModel = dailyDetailActivity.model;
                if (dailyModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                dailyModel.reload();
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            }
            case 13: {
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                themeDetailActivity.refreshData = true;
                themeDetailActivity.refreshTasks();
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            }
            default: {
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                Intrinsics.checkNotNullParameter(paintingTaskFragment, "this$0");
                // When the feature flag is on, the adapter's selected keys are cleared before the
                // reload.
                if (FeatureFlags.isEnabled()) {
                    DailyTaskAdapter dailyTaskAdapter = paintingTaskFragment.paintingTaskAdapter;
                    if (dailyTaskAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                        throw null;
                    }
                    dailyTaskAdapter.selectedKeys.clear();
                }
                paintingTaskFragment.reloadTasks();
                PaintingTaskManager.PaintingTaskStore paintingTaskStore = PaintingTaskManager.STORE;
                BannerThemes.Companion config = BannerThemes.Companion;
                // Besides reloading the fragment, the shared task store is asked to refresh the
                // module named by the BannerThemes task key.
                String moduleKey = config.getTaskKey();
                paintingTaskStore.getClass();
                PaintingTaskManager.PaintingTaskStore.refreshModule(moduleKey);
                EventLogger.logEvent("NoData_Refresh_onCreate");
                return;
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        NativeAdManager.RewardCallback rewardCallback = (NativeAdManager.RewardCallback) this.target;
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        // A null target means no callback was supplied and the reward is dropped; the reward item
        // itself must be non-null or the check above throws.
        if (rewardCallback != null) {
            rewardCallback.onRewardEarned(rewardItem);
        }
    }

}
