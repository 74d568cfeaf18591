/*
 * Reacts to taps on daily task cards for DailyTaskFragment and runs the unlock flow, which may
 * require an ad, a ticket or a diamond payment before a task opens. onTagClick chooses between the
 * detail dialog, a preview, opening the task and startUnlockFlow. startUnlockFlow either shows an
 * ad directly or opens RewardLoadingDialog with PromotionDialogCallback. The ad callbacks and
 * timers call back into markTaskShown, getAdPlacement and processTask, and the ids of unlocked
 * tasks are kept in preferences under prefTaskIdSetShownEnterAd. Most other list events are
 * ignored.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TaskPreviewHelper;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.HashSet;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class TaskClickListener implements PaintingTaskListAdapter.TaskActionListener {
    public final DailyTaskFragment fragment;

    public TaskClickListener(DailyTaskFragment dailyTaskFragment) {
        this.fragment = dailyTaskFragment;
    }

    @Override
    public void onPreviewAnimate(boolean visible, @Nullable View view, @Nullable View anchorView) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onOffsetChanged(float dx, float dy) {
        PaintingTaskListActivity paintingTaskListActivity;
        FragmentActivity activity = this.fragment.getActivity();
        // Forwards scroll offsets only when the host is PaintingTaskListActivity; any other host,
        // or a detached fragment, ignores them.
        if (!(activity instanceof PaintingTaskListActivity)) {
            paintingTaskListActivity = null;
        } else {
            paintingTaskListActivity = (PaintingTaskListActivity) activity;
        }
        if (paintingTaskListActivity != null) {
            paintingTaskListActivity.onListOffsetChanged(dx, dy);
        }
    }

    @Override
    public void onSharePreview(@NotNull int[] location, @NotNull PaintingTaskBrief paintingTaskBrief, int position, boolean selected, @NotNull Bitmap bitmap, boolean animated) {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onItemClick(@NotNull PaintingTaskBrief paintingTaskBrief, boolean liked) {
    }

    @Override
    public void onItemLongPress(@NotNull Point point, @NotNull PaintingTaskBrief paintingTaskBrief) {
        PaintingTaskListAdapter.TaskActionListener.super.onItemLongPress(point, paintingTaskBrief);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPlayClick(int position, @NotNull PaintingTaskBrief paintingTaskBrief) {
    }

    @Override
    public void onCollectClick(@NotNull PaintingTaskBrief paintingTaskBrief) {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onTagClick(int position, @NotNull PaintingTaskBrief paintingTaskBrief) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        boolean processing = false;
        // A finished task opens the detail dialog unless its id is still in the fragment's
        // processing set, in which case only a log line is written.
        if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            String id = paintingTaskBrief.getId();
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                if (this.fragment.processingTaskIds.contains(id)) {
                    LogUtil.publishConcatenated("Task ", id, " is in processing.", DailyTaskFragment.TAG);
                } else {
                    TaskDetailDialog dialog = TaskDetailDialog.newInstance(id, null);
                    dialog.setCancelable(false);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    dialog.show(supportFragmentManager, "task_detail_dialog");
                }
            }
        } else if (paintingTaskBrief.isCertainTask("Halloween") && this.fragment.fragmentViewModel.isSubscribed()) {
            // A subscriber opens a Halloween task that is not finished without any unlock step.
            processTask(paintingTaskBrief, true);
        } else if (!DebugConfig.enableEnterAd || isTaskShownEnterAd(paintingTaskBrief.getId()) || Objects.equals(paintingTaskBrief.getDate(), this.fragment.todayDate())) {
            if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing) {
                processTask(paintingTaskBrief, true);
            } else {
                openTaskPreview(paintingTaskBrief);
            }
        } else if (!FeatureFlags.isNewFlowEnabled() || !this.fragment.useNewFlow) {
            if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing) {
                processing = true;
            }
            if (processing) {
                startUnlockFlow(paintingTaskBrief);
            } else {
                openTaskPreview(paintingTaskBrief);
            }
        } else {
            // New flow: an unlocked in-progress task opens without preview, an unlocked new task
            // shows a preview, and a locked task in either state goes to startUnlockFlow.
            if (isTaskShownEnterAd(paintingTaskBrief.getId())) {
                if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing) {
                    processing = true;
                }
                if (processing) {
                    processTask(paintingTaskBrief, false);
                } else {
                    openTaskPreview(paintingTaskBrief);
                }
            } else {
                startUnlockFlow(paintingTaskBrief);
            }
        }
        // Click events are logged for every branch above, including the processing-log case; only
        // a detached fragment skips them.
        Bundle bundle = new Bundle();
        bundle.putString("cardName", paintingTaskBrief.getId());
        EventLogger.logEvent(bundle, "Daily_Image_onClick");
        Bundle bundle1 = new Bundle();
        bundle1.putString("from", "daily");
        EventLogger.logEvent(bundle1, "Image_onClick");
        EventLogger.logImageClick(paintingTaskBrief.getId());
    }

    public final String getAdPlacement(PaintingTaskBrief taskBrief) {
        // Animated tasks have their own placement; other tasks use ad_unlock_inter when the remote
        // A/B flag is on, else ad_special_card.
        if (taskBrief.isAnimTask()) {
            return "ad_unlock_anim";
        }
        return FirebaseRemoteConfigManager.getInstance().isUnlockAdAbtestInter() ? "ad_unlock_inter" : "ad_special_card";
    }

    public final void processTask(@NotNull PaintingTaskBrief paintingTaskBrief, boolean allowPreview) {
        // Shows a preview only when the new flow is on for this fragment, the caller allows it and
        // the task is not in progress; for example, a Processing task, or a call with
        // allowPreview=false, goes straight to openTask(0, brief, null).
        if (FeatureFlags.isNewFlowEnabled() && this.fragment.useNewFlow && allowPreview && paintingTaskBrief.getExecuteStatus() != ExecuteStatus.Processing) {
            openTaskPreview(paintingTaskBrief);
        } else {
            this.fragment.openTask(0, paintingTaskBrief, null);
        }
    }

    public final boolean isTaskShownEnterAd(@NotNull String taskId) {
        // Returns false when the feature is off or the fragment has no activity, so callers treat
        // the task as not yet unlocked.
        if (!BooleanConstants.enableShownEnterAd) {
            return false;
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return false;
        }
        return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId);
    }

    public final boolean canShowAd() {
        FragmentActivity activity = this.fragment.getActivity();
        boolean ready = false;
        if (activity == null) {
            return false;
        }
        // The Max path checks only the single unlock slot; otherwise, any ready ad among
        // PaintingTaskListFragment.unlockAdLocations counts.
        if (AdManager.isMaxMediation("unlock")) {
            return AdController.INSTANCE.isReady("unlock");
        }
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations)) {
            ready = true;
        }
        return ready;
    }

    public final void openTaskPreview(PaintingTaskBrief paintingTaskBrief) {
        FragmentActivity activity = this.fragment.getActivity();
        // Does nothing when the fragment is detached; TaskPreviewHelper receives only the brief.
        if (activity != null && activity.getSupportFragmentManager() != null) {
            TaskPreviewHelper.open(paintingTaskBrief);
        }
    }

    public final void startUnlockFlow(PaintingTaskBrief paintingTaskBrief) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        // When no ad is due for this placement, the task opens at once.
        if (!AdConfig2.needToShowAd(activity, getAdPlacement(paintingTaskBrief), true)) {
            processTask(paintingTaskBrief, true);
            return;
        }
        // Shows the ad directly only when the unlock dialog is disabled, an ad is ready and the
        // user holds no ticket; otherwise the flow falls through to the dialog, which offers the
        // ticket or diamonds.
        if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && canShowAd()) {
            if (!this.fragment.purchaseViewModel.hasAvailableTicket()) {
                DailyTaskFragment dailyTaskFragment = this.fragment;
                String id = paintingTaskBrief.getId();
                Activity activity2 = dailyTaskFragment.getActivity();
                if (activity2 != null) {
                    PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
                    Application application = activity2.getApplication();
                    // Caches the task by id in PaintingTaskManager.STORE before any ad is shown;
                    // the dialog path below does the same.
                    store.cacheTaskById(application, id);
                }
                if (AdManager.isMaxMediation("unlock")) {
                    if (FirebaseRemoteConfigManager.getInstanceWithContext(activity).isUnlockAdAbtestInter()) {
                        unlockWithTimer(activity, paintingTaskBrief);
                        return;
                    }
                    unlockWithRewardAd(activity, paintingTaskBrief);
                    return;
                }
                // Non-Max path: SingleAdCallback grants the task only after the reward.
                AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, new SingleAdCallback(this.fragment, this, paintingTaskBrief));
                return;
            }
        }
        DailyTaskFragment dailyTaskFragment = this.fragment;
        String id = paintingTaskBrief.getId();
        Activity activity2 = dailyTaskFragment.getActivity();
        if (activity2 != null) {
            PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
            Application application = activity2.getApplication();
            store.cacheTaskById(application, id);
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        RewardLoadingDialog newInstance = RewardLoadingDialog.Factory.newInstance("unlock_pics");
        // The callback receives the same fragment manager and uses it to show the store dialog
        // when the user closes this one.
        newInstance.setCallback(new PromotionDialogCallback(this.fragment, this, activity, paintingTaskBrief, supportFragmentManager));
        newInstance.show(supportFragmentManager, "watch_ad_to_unlock");
    }

    public final void markTaskShown(@NotNull String taskId, boolean force) {
        // force lets paid unlocks be stored even with the feature off. The set is read, extended
        // and written back, then synced, or a login prompt is shown. Adding an id that is already
        // present leaves the set unchanged but still writes and syncs.
        if (BooleanConstants.enableShownEnterAd || force) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                HashSet taskIds = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
                taskIds.add(taskId);
                PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", taskIds);
                CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
            }
        }
    }

    public final void unlockWithTimer(@NotNull Activity activity, @NotNull PaintingTaskBrief paintingTaskBrief) {
        AdUnlockCallback adUnlockCallback = new AdUnlockCallback(this, paintingTaskBrief, this.fragment, (FragmentActivity) activity);
        // A ready ad is shown at once with AdUnlockCallback. Otherwise a load starts, the loading
        // view is shown, and AdWaitTimer polls for 7000 ms at 700 ms ticks, reusing the same
        // callback.
        if (AdController.INSTANCE.isReady("unlock")) {
            AdController.INSTANCE.show(activity, "unlock", adUnlockCallback);
            return;
        }
        RewardedAdManager.load(activity, "unlock", false, 12);
        DailyTaskFragment dailyTaskFragment = this.fragment;
        // Stored on the fragment, so the running timer can be reached through it.
        dailyTaskFragment.countDownTimer = new AdWaitTimer(this.fragment, adUnlockCallback, (FragmentActivity) activity, 7000 / 10);
        CountDownTimer rewardTimer = this.fragment.countDownTimer;
        if (rewardTimer != null) {
            rewardTimer.start();
        }
        DailyTaskFragment.setLoadingAdVisible(this.fragment, true);
    }

    public final void unlockWithRewardAd(@NotNull Activity activity, @NotNull PaintingTaskBrief paintingTaskBrief) {
        // A fresh flag for each unlock is shared with RewardAdCallback, so each ad decides its own
        // reward.
        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
        RewardAdCallback rewardAdCallback = new RewardAdCallback(this.fragment, (FragmentActivity) activity, booleanHolder, this, paintingTaskBrief);
        if (AdController.INSTANCE.isReady("unlock")) {
            // The callback is registered with AdController before showing on both paths, because
            // RewardedAdManager.show and RewardAdWaitTimer take no callback of their own.
            AdController.setCallback(rewardAdCallback, "unlock");
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            return;
        }
        RewardedAdManager.load(activity, "unlock", false, 12);
        AdController.setCallback(rewardAdCallback, "unlock");
        DailyTaskFragment dailyTaskFragment = this.fragment;
        dailyTaskFragment.countDownTimer = new RewardAdWaitTimer(this.fragment, (FragmentActivity) activity, 7000 / 10);
        CountDownTimer rewardTimer = this.fragment.countDownTimer;
        if (rewardTimer != null) {
            rewardTimer.start();
        }
        DailyTaskFragment.setLoadingAdVisible(this.fragment, true);
    }
}
