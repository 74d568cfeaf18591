/*
 * Handles clicks and scrolls from the daily card list and decides, for each card or task image,
 * what to open. The choice is a detail screen, a promotion screen, a task detail dialog, or the
 * painting task itself, possibly behind a rewarded ad. Clicks enter through onDailyItemClick or
 * onTaskClick, and tasks not yet done fall through to openTaskWithAd. That method checks remote
 * and local ad settings and then opens the task, shows a rewarded ad, or shows a loading dialog
 * whose callback carries the flow on. A persisted string set of task ids records which tasks
 * already had an enter ad; hasShownEnterAd reads it and markShownEnterAd writes it. Most paths
 * read state off the owning fragment and return early when it has no activity.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.DailyListAdapter;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.RewardTask;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DailyCardListener implements DailyListAdapter.DailyItemListener {

    @NotNull
    public final DailyFragment fragment;

    public DailyCardListener(@NotNull DailyFragment dailyFragment) {
        this.fragment = dailyFragment;
    }

    /**
     * Cards with more than one item open a separate detail activity with the card's tag, key,
     * brief and description, while a single-item card acts on its first task directly. For
     * example, itemTotal 1 with a Done first task shows the task detail dialog, whereas an
     * unfinished first task goes through the ad checks in openTaskWithAd.
     */
    public final void openDailyItem(final DailyItem dailyItem) {
        if (dailyItem.getItemTotal() > 1) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                return;
            }
            int requestCode = DailyDetailActivity.REQUEST_CODE;
            Intent intent = new Intent(activity, DailyDetailActivity.class);
            intent.putExtra("extra_daily_tag", dailyItem.getTag());
            intent.putExtra("extra_daily_key", dailyItem.getKey());
            intent.putExtra("extra_daily_title", dailyItem.getBrief());
            intent.putExtra("extra_daily_description", dailyItem.getDescription());
            startActivitySafely(this.fragment, intent);
        } else if (!dailyItem.getTaskList().isEmpty()) {
            final PaintingTaskBrief taskBrief = (PaintingTaskBrief) dailyItem.getTaskList().get(0);
            if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                showTaskDetail(taskBrief.getId());
            } else {
                openTaskWithAd(taskBrief, dailyItem);
            }
        } else {
            // A card with itemTotal of 1 or less and an empty task list only logs, so the click
            // has no visible effect.
            AppLog.log(DailyFragment.TAG, "Daily task list is empty: " + dailyItem);
        }
    }

    @Override
    public void onTaskPreviewClick(@NotNull PaintingTaskBrief paintingTaskBrief) {
        // Throws if the fragment's view model was never assigned, even though the refresh below
        // goes through the static store instead of that view model.
        if (this.fragment.dailyListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyListViewModel");
            throw null;
        }
        PaintingTaskManager.STORE.getClass();
        // Refreshes every task list in the shared store, not only the one holding the previewed
        // task.
        PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists();
    }

    @Override
    public void onScroll(float f, float f2) {
        FragmentActivity activity = this.fragment.getActivity();
        PaintingTaskListActivity paintingTaskListActivity = null;
        // Scroll offsets are forwarded only when the host is a PaintingTaskListActivity; any other
        // host ignores them.
        if (activity instanceof PaintingTaskListActivity) {
            paintingTaskListActivity = (PaintingTaskListActivity) activity;
        }
        if (paintingTaskListActivity != null) {
            paintingTaskListActivity.notifyPosition(f, f2);
        }
    }

    @Override
    public void onDailyItemClick(@NotNull DailyItem dailyItem) {
        Intrinsics.checkNotNullParameter(dailyItem, "dailyItem");
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            int tag = dailyItem.getTag();
            // Tag 3 opens the promotion screen only when DebugConfig.enabled is set and disableIAB
            // is false; in every other case it opens the card the same way as tags 1, 2 and 4. Any
            // other tag opens nothing but is still logged below.
            if (tag == 1 || tag == 2) {
                openDailyItem(dailyItem);
            } else if (tag == 3) {
                if (DebugConfig.enabled) {
                    Boolean disableIAB = BooleanConstants.disableIAB;
                    Intrinsics.checkNotNullExpressionValue(disableIAB, "disableIAB");
                    if (!disableIAB) {
                        Intent createIntent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112);
                        startActivitySafely(this.fragment, createIntent);
                    } else {
                        openDailyItem(dailyItem);
                    }
                } else {
                    openDailyItem(dailyItem);
                }
            } else if (tag == 4) {
                openDailyItem(dailyItem);
            }
            // The click event is logged whenever an activity exists, whatever the tag led to.
            Bundle bundle = new Bundle();
            bundle.putString("type", DailyItem.Companion.getTagName(dailyItem.getTag()));
            bundle.putString("cardName", dailyItem.getKey());
            EventLogger.logEvent(bundle, "Daily_Card_onClick");
        }
    }

    @Override
    public void onTaskClick(@NotNull final PaintingTaskBrief taskBrief, @NotNull final DailyItem dailyItem) {
        Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        Intrinsics.checkNotNullParameter(dailyItem, "dailyItem");
        // A finished task always shows the detail dialog, regardless of card tag or subscription.
        if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            showTaskDetail(taskBrief.getId());
        } else {
            // Halloween tasks open directly when billing is available
            boolean openedDirectly = false;
            if (taskBrief.isCertainTask("Halloween")) {
                BillingViewModel billingViewModel = this.fragment.pageViewModel;
                if (billingViewModel == null) {
                    // The billing view model is only required for Halloween tasks; for those it
                    // throws if it was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                } else if (billingViewModel.isSubscribed()) {
                    this.fragment.openPaintingTask(taskBrief, dailyItem);
                    openedDirectly = true;
                }
            }
            if (!openedDirectly) {
                // Tag 3 mirrors onDailyItemClick: the promotion screen replaces the task only when
                // DebugConfig.enabled is set and disableIAB is false.
                if (dailyItem.getTag() == 3) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity == null) {
                        // Returning here also skips the click events logged at the end of the
                        // method.
                        return;
                    }
                    if (DebugConfig.enabled) {
                        Boolean disableIAB = BooleanConstants.disableIAB;
                        Intrinsics.checkNotNullExpressionValue(disableIAB, "disableIAB");
                        if (!disableIAB) {
                            Intent createIntent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112);
                            startActivitySafely(this.fragment, createIntent);
                        } else {
                            openTaskWithAd(taskBrief, dailyItem);
                        }
                    } else {
                        openTaskWithAd(taskBrief, dailyItem);
                    }
                } else {
                    openTaskWithAd(taskBrief, dailyItem);
                }
            }
        }
        // Three analytics events are logged for every click that reaches this point, including
        // finished tasks and tasks opened directly.
        Bundle bundle = new Bundle();
        bundle.putString("cardName", dailyItem.getKey());
        bundle.putString("imageName", taskBrief.getId());
        EventLogger.logEvent(bundle, "Daily_CardImage_onClick");
        Bundle bundle2 = new Bundle();
        bundle2.putString("from", "daily");
        EventLogger.logEvent(bundle2, "Image_onClick");
        EventLogger.logImageClick(taskBrief.getId());
    }

    // Whether the enter ad was already shown for this task
    public final boolean hasShownEnterAd(@NotNull String taskId, boolean ignoreRemote) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        FragmentActivity activity = this.fragment.getActivity();
        boolean shown = false;
        if (activity == null) {
            return false;
        }
        // The stored set is consulted only when forceEnterAd is on or the caller passes
        // ignoreRemote; otherwise the result is false even for a recorded id. With forceEnterAd
        // off, hasShownEnterAd(id, false) is therefore always false.
        if (BooleanConstants.forceEnterAd || ignoreRemote) {
            HashSet stringSet = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
            if (stringSet.contains(taskId)) {
                shown = true;
            }
        }
        return shown;
    }

    public final boolean isUnlockAdReady() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return false;
        }
        AdManager.INSTANCE.getClass();
        // The readiness check follows the mediation used for the unlock placement: a single
        // rewarded slot in one case, or any of the shared unlock reward tasks otherwise.
        if (AdManager.isMaxMediation("unlock")) {
            return RewardedAdManager.isReady("unlock");
        }
        return AdManager.isAnyAdReady(activity, PaintingTaskListFragment.UNLOCK_REWARD_TASKS);
    }

    public final void openTaskWithAd(@NotNull final PaintingTaskBrief paintingTaskBrief, @NotNull final DailyItem dailyItem) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        // All ad gating below runs only when DebugConfig.enabled is set. If it is off, if the
        // enter ad was already recorded, or if needToShowAd returns false, control falls through
        // to opening the task directly at the end.
        if (DebugConfig.enabled && !hasShownEnterAd(paintingTaskBrief.getId(), false)) {
            AdConfig2.INSTANCE.getClass();
            if (AdConfig2.needToShowAd(activity, "ad_special_card", true)) {
                FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
                // A task already in the shown set while the reward test is on goes to the continue
                // placement instead of unlock. If that ad is not ready, the task opens without any
                // ad.
                if (FirebaseRemoteConfigManager.getInstanceWithContext(this.fragment.getActivity()).isUnlockAdRewardTestEnabled() && hasShownEnterAd(paintingTaskBrief.getId(), true)) {
                    if (RewardedAdManager.isReady("continue")) {
                        RewardedAdManager.show(new OpenTaskAction(this.fragment, paintingTaskBrief, dailyItem), "continue", false);
                        return;
                    }
                    String tag = DailyFragment.TAG;
                    this.fragment.openPaintingTask(paintingTaskBrief, dailyItem);
                    return;
                }
                String dialogTag = RewardLoadingDialog.TAG;
                // The task is unlocked without the dialog only when the unlock image dialog is
                // disabled, an unlock ad is ready and the user holds no ad ticket. If a ticket
                // exists, or the dialog is enabled, the dialog path below runs instead.
                if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && isUnlockAdReady()) {
                    AdTicketViewModel adTicketViewModel = this.fragment.adTicketViewModel;
                    if (adTicketViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                        throw null;
                    }
                    if (!adTicketViewModel.hasAvailableTicket()) {
                        final DailyFragment dailyFragment = this.fragment;
                        final String id = paintingTaskBrief.getId();
                        dailyFragment.getClass();
                        Intrinsics.checkNotNullParameter(id, "taskId");
                        Activity parentActivity = dailyFragment.getActivity();
                        // The task is cached by id in the shared store before the ad starts, and
                        // only while the fragment still has an activity.
                        if (parentActivity != null) {
                            PaintingTaskManager.PaintingTaskStore companion = PaintingTaskManager.STORE;
                            Application application = parentActivity.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "it.application");
                            companion.getClass();
                            PaintingTaskManager.PaintingTaskStore.cacheTaskById(application, id);
                        }
                        AdManager.INSTANCE.getClass();
                        if (AdManager.isMaxMediation("unlock")) {
                            showMaxRewardUnlock(activity, paintingTaskBrief, dailyItem);
                            return;
                        }
                        showRewardVideoUnlock(activity, paintingTaskBrief, dailyItem);
                        return;
                    }
                }
                final DailyFragment dailyFragment2 = this.fragment;
                final String id2 = paintingTaskBrief.getId();
                dailyFragment2.getClass();
                Intrinsics.checkNotNullParameter(id2, "taskId");
                Activity parentActivity2 = dailyFragment2.getActivity();
                if (parentActivity2 != null) {
                    PaintingTaskManager.PaintingTaskStore companion2 = PaintingTaskManager.STORE;
                    Application application2 = parentActivity2.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application2, "it.application");
                    companion2.getClass();
                    PaintingTaskManager.PaintingTaskStore.cacheTaskById(application2, id2);
                }
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                RewardLoadingDialog dialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                // The callback is given the activity, this listener, the task, the card, the
                // fragment and the activity's fragment manager. The dialog itself is shown under
                // the activity's manager, not the fragment's child manager.
                dialog.callback = new DailyCardUnlockAdCallback(activity, this, paintingTaskBrief, dailyItem, this.fragment, supportFragmentManager);
                dialog.show(supportFragmentManager, "watch_ad_to_unlock");
                return;
            }
        }
        // Reached whenever no ad gating applied, and also from the fallback at the top when the
        // reward-test branch finds no continue ad.
        String tag = DailyFragment.TAG;
        this.fragment.openPaintingTask(paintingTaskBrief, dailyItem);
    }

    public final void showTaskDetail(String taskId) {
        // Returns when the fragment is not attached, because getChildFragmentManager below
        // requires an attached fragment.
        if (!this.fragment.isAdded()) {
            return;
        }
        // A task whose id is in the fragment's processingTaskIds gets no dialog, only a log line.
        if (this.fragment.processingTaskIds.contains(taskId)) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", DailyFragment.TAG);
            return;
        }
        String dialogTag = TaskDetailDialog.TAG;
        TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance(taskId, null);
        // Being non-cancelable, the dialog is not dismissed by back presses or outside touches.
        dialog.setCancelable(false);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        dialog.show(childFragmentManager, "task_detail_dialog");
    }

    /**
     * Records the task id only when forceEnterAd or ignoreRemote is set, or when the reward test is enabled.
     * The updated preference set is then queued for cloud sync.
     */
    public final void markShownEnterAd(@NotNull String taskId, boolean ignoreRemote) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!BooleanConstants.forceEnterAd && !ignoreRemote) {
            FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
            if (!FirebaseRemoteConfigManager.getInstanceWithContext(activity).isUnlockAdRewardTestEnabled()) {
                return;
            }
        }
        // The whole set is read, extended and written back. Adding an id already present leaves it
        // unchanged, but cloud sync is still triggered.
        HashSet stringSet = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
        stringSet.add(taskId);
        PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", stringSet);
        CloudSyncManager.INSTANCE.getClass();
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
    }

    public final void showMaxRewardUnlock(@NotNull FragmentActivity activity, @NotNull PaintingTaskBrief taskBrief,
            @NotNull DailyItem dailyItem) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        Intrinsics.checkNotNullParameter(dailyItem, "dailyItem");
        // A new BooleanRef is made on each call and shared with the listener, so each unlock
        // attempt starts with its own flag.
        Ref.BooleanRef isLoseReward = new Ref.BooleanRef();
        SpecialCardRewardListener listener = new SpecialCardRewardListener(this.fragment, activity, isLoseReward, taskBrief, dailyItem, this);
        // If the unlock ad is ready, it is shown at once with the listener attached. Otherwise
        // loading starts, the same listener is attached, and a countdown timer and loading
        // indicator run on the fragment.
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.setListener(listener, "unlock");
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // Start loading and wait for the reward video with a countdown
            RewardedAdManager.load(activity, "unlock", false, 12);
            RewardedAdManager.setListener(listener, "unlock");
            // The new timer is stored on the fragment and replaces whatever timer reference was
            // there before.
            this.fragment.countDownTimer = new RewardLoadingTimer(this.fragment, activity);
            CountDownTimer countDownTimer = this.fragment.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            DailyFragment.setLoadingAdVisibility(this.fragment, true);
        }
    }

    public final void showRewardVideoUnlock(@NotNull FragmentActivity activity, @NotNull PaintingTaskBrief taskBrief,
            @NotNull DailyItem dailyItem) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        Intrinsics.checkNotNullParameter(dailyItem, "dailyItem");
        Ref.BooleanRef isLoseReward = new Ref.BooleanRef();
        SpecialCardRewardListener enterDetailRewardListener = new SpecialCardRewardListener(this.fragment, activity, isLoseReward, taskBrief, dailyItem, this);
        AdManager adManager = AdManager.INSTANCE;
        List<RewardTask> list = PaintingTaskListFragment.UNLOCK_REWARD_TASKS;
        adManager.getClass();
        // Uses the shared unlock reward task list. When none is ready, the ad chain starts and a
        // RewardUnlockTimer holding the listener waits while the loading indicator shows.
        if (AdManager.isAnyAdReady(activity, list)) {
            AdManager.showAd(activity, "unlock", list, enterDetailRewardListener);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // Start loading reward and native ads and wait with a countdown
            AdManager.startAdChain(adManager, activity, "unlock", list);
            Object nativeAdCompanion = NativeAdManager.Companion;
            ((NativeAdManager.Holder) null).instance.loadAd(activity, AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false);
            this.fragment.countDownTimer = new RewardUnlockTimer(this.fragment, activity, enterDetailRewardListener);
            CountDownTimer countDownTimer = this.fragment.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            DailyFragment.setLoadingAdVisibility(this.fragment, true);
        }
    }

    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing.
        if (intent == null) {
            return;
        }
        // Each intent goes through the ad-click detection hook before the fragment starts it.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
