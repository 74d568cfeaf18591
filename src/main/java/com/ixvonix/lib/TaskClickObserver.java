/*
 * Decides, once the clicked task's info arrives through LiveData, whether a painting task opens
 * directly, shows its detail dialog, asks for a diamond purchase, or goes through an ad, ad-ticket
 * or promotion unlock path. Each constructor fixes a mode and stores the activity, the task and
 * two collaborators. onChanged casts those stored objects back to the types of that mode and calls
 * the matching taskClickListener overload. Both overloads first detach observers from the
 * LiveData, then test the cases in a fixed order: finished task, Halloween task for a subscriber,
 * diamond price, daily tag, the DebugConfig ad path, and finally a plain open. The two static
 * helpers log a launch, do nothing more for a null intent, and otherwise pass the intent to
 * BrandSafetyUtils.detectAdClick before starting it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomTrackingLiveData;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.RecommendUnlockAdCallback;
import com.norsalix.art.activity.TaskFinishedAdCallback;
import com.norsalix.art.activity.TaskFinishedReloadTask;
import com.norsalix.art.activity.RecommendListCallbacks;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.ImagePurchaseAction;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.RankingFragmentTaskClickListenerClosure;
import com.norsalix.art.activity.fragment.RankingTaskClickAction;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.RewardVideoCountdown;
import com.norsalix.art.activity.fragment.RewardedAdCallback;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.activity.fragment.UnlockTaskListener;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Ref;

public final class TaskClickObserver implements Observer {

    /**
     * Selects which overload onChanged calls: 0 is set by the recommend-list constructor and 1 by
     * the ranking constructor, and no other value is ever assigned.
     */
    public final int mode;

    public final LiveData liveData;
    public final FragmentActivity activity;
    public final PaintingTaskBrief task;

    /**
     * What thiz and host hold depends on mode. In mode 1, thiz is the
     * RankingFragmentTaskClickListenerClosure and host is the RankingFragment. In mode 0, host is
     * the RecommendListCallbacks and thiz is the TaskFinishedWithRecommendListActivity. The casts
     * in onChanged rely on this pairing.
     */
    public final Object thiz;
    public final Object host;

    /*
     * Observes the task info of a clicked task once and then decides how the task is opened or unlocked,
     * either for the recommend list screen (mode 0) or for the ranking screen (mode 1).
     */
    public TaskClickObserver(@NonNull LiveData taskInfoLiveDate,
                             @NonNull FragmentActivity activity,
                             @NonNull PaintingTaskBrief task,
                             @NonNull RankingFragmentTaskClickListenerClosure thisListener,
                             @NonNull RankingFragment fragment) {
        this.mode = 1;

        this.liveData = taskInfoLiveDate;
        this.activity = activity;
        this.task = task;

        this.thiz = thisListener;
        this.host = fragment;
    }

    /**
     * Builds a mode 0 observer; the activity argument and thisActivity share a type and are kept
     * separately in activity and thiz.
     */
    public TaskClickObserver(@NonNull LiveData taskInfoLiveDate,
                             @NonNull TaskFinishedWithRecommendListActivity activity,
                             @NonNull PaintingTaskBrief task,
                             @NonNull RecommendListCallbacks h0Thiz,
                             @NonNull TaskFinishedWithRecommendListActivity thisActivity) {
        this.mode = 0;

        this.liveData = taskInfoLiveDate;
        this.activity = activity;
        this.task = task;

        this.host = h0Thiz;
        this.thiz = thisActivity;
    }

    @Override
    public void onChanged(@Nullable Object taskInfo) {

        if(mode == 0) {
            taskClickListener(this.liveData,
                    (TaskFinishedWithRecommendListActivity)this.activity,
                    this.task,
                    (RecommendListCallbacks)this.host,
                    (TaskFinishedWithRecommendListActivity)this.thiz,
                    (TaskInfo)taskInfo);
        } else {
            taskClickListener(this.liveData,
                    this.activity,
                    this.task,
                    (RankingFragmentTaskClickListenerClosure)this.thiz,
                    (RankingFragment)this.host,
                    (TaskInfo)taskInfo);
        }
    }

    private void taskClickListener(@NonNull LiveData liveData,
                                   @NonNull TaskFinishedWithRecommendListActivity activity,
                                   @NonNull PaintingTaskBrief task,
                                   @NonNull RecommendListCallbacks h0Thiz,
                                   @NonNull TaskFinishedWithRecommendListActivity thisActivity,
                                   @Nullable TaskInfo taskInfo) {

        // Removes every observer this LiveData holds for the activity as owner, so a later
        // emission does not run the click handling again; everything below uses only the value
        // already delivered.
        liveData.removeObservers(activity);

        String taskListKey = null;
        int dailyTag = 0;
        if (taskInfo != null) {
            taskListKey = taskInfo.taskListKey;
            dailyTag = taskInfo.dailyTag;
        }

        // Finished tasks never reach the unlock logic and only show the detail dialog, even when
        // they carry a diamond price.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            h0Thiz.showTaskDetailDialog(task.getId());
            return;
        }

        // Halloween tasks open directly when the billing check passes
        if (task.isCertainTask("Halloween") && thisActivity.mBillingViewModel.isSubscribed()) {
            h0Thiz.openTask(task, true);
            return;
        }

        // A priced task always returns from this branch, so diamond pricing takes precedence over
        // any daily tag and over the ad unlock paths below.
        if (task.getDiamondPrice() > 0) {
            boolean isUnlocked = false;
            // The task counts as already bought when its id equals the taskId of any entry in
            // unlockTaskInfos; Objects.equals keeps a null id from throwing.
            for (UnlockTaskInfo unlockTaskInfo : thisActivity.unlockTaskInfos) {
                if (Objects.equals(unlockTaskInfo.taskId, task.getId())) {
                    isUnlocked = true;
                    break;
                }
            }

            if (isUnlocked) {
                h0Thiz.openTask(task, true);
                return;
            }

            final int diamondPrice = task.getDiamondPrice();
            if (thisActivity.diamondViewModel.hasEnoughDiamonds(diamondPrice)) {
                h0Thiz.showDiamondConfirmDialog(diamondPrice, task);
            } else {
                // With too few diamonds, the store dialog appears only if in-app diamond purchase
                // is available, but the insufficient-diamonds toast is shown in either case.
                if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    DialogShowHelper.showStoreDialog(fragmentManager, "activity.supportFragmentManager", "purchase",
                            fragmentManager, "promotion_store_dialog");
                }

                ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show();
            }

            return;
        } else if (dailyTag == 3) {

            // Daily tag 3 opens the promotion screen instead of the ad unlock when
            // DebugConfig.enabled is set and IAB is not disabled. Otherwise unlockWithAd receives
            // taskListKey as is, which can be null here, while the next branch replaces a null key
            // with an empty string.
            if (DebugConfig.enabled && !BooleanConstants.disableIAB) {
                Intent i = ChristmasPromotionActivity.IntentFactory.buildIntent(thisActivity, false, "4.99usd_week", null, null, 112);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(thisActivity, i);
                return;
            }
            h0Thiz.unlockWithAd(dailyTag, task, taskListKey);
        } else if (dailyTag != 0) {
            // Any other non-zero daily tag goes straight to unlockWithAd with a non-null key.
            h0Thiz.unlockWithAd(dailyTag, task, taskListKey == null ? "" : taskListKey);
            return;
        } else if (DebugConfig.enabled && !h0Thiz.isEnterAdShown(task.getId(), false)) {

            // Reached only for an unpriced task with daily tag 0 while DebugConfig.enabled is set
            // and isEnterAdShown(id, false) returns false. A subscript of 6 sends the user to the
            // promotion screen unless IAB is disabled.
            if (task.getSubScript() == 6 && !BooleanConstants.disableIAB) {

                Intent i = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(thisActivity, i);
            } else if (FirebaseRemoteConfigManager.Companion.getInstance(activity).isUnlockAdRewardTestEnabled() &&
                         h0Thiz.isEnterAdShown(task.getId(), true)){

                // Under the remote-config unlock test, the task opens through
                // TaskFinishedReloadTask after the "continue" rewarded ad when that ad is ready,
                // and opens at once when it is not.
                if (RewardedAdManager.isReady("continue")) {
                    RewardedAdManager.show(new TaskFinishedReloadTask(h0Thiz, task), "continue", false);
                } else {
                    h0Thiz.openTask(task, true);
                }
            } else if (!AdConfig2.needToShowAd(activity, h0Thiz.getAdPlacement(task), true)) {
                // When no ad is needed, the task is added to unlockTaskInfos, the list the diamond
                // branch scans, before it opens.
                thisActivity.unlockTaskInfos.add(new UnlockTaskInfo(task.getId(), null));
                h0Thiz.openTask(task, true);
            } else {

                // Ad-ticket flow: an available ticket opens the task with a toast showing the
                // current ticket count. Without a ticket, a loaded reward ad is shown; with no
                // loaded ad, the unlock is recorded with source "ad" and the task opens anyway.
                if (FeatureFlags.useAdTicketFlow()) {
                    if (thisActivity.adTicketViewModel.hasAvailableTicket()) {
                        Toast.makeText(activity, thisActivity.getString(R.string.use_ad_ticket_toast, thisActivity.adTicketViewModel.adTicketCount.getValue()), Toast.LENGTH_LONG).show();
                        h0Thiz.openTask(task, true);
                        return;
                    }

                    if (h0Thiz.isRewardAdLoaded()) {
                        h0Thiz.trackUnlock(task.getId());

                        h0Thiz.showRewardAd(task, false);
                        return;
                    } else {
                        PuzzleViewModel.unlockTask(task.getId(), "ad");
                    }

                    h0Thiz.openTask(task, true);
                    return;
                } else {
                    // The direct reward ad is used only when the unlock-image dialog is disabled,
                    // a reward ad is loaded and no ad ticket is available. It shows the loading
                    // state, hands RecommendUnlockAdCallback to rewardAdHelper and sets
                    // pendingAdUnlock before returning. If any condition fails, the
                    // RewardLoadingDialog below is shown instead.
                    if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && h0Thiz.isRewardAdLoaded()) {
                        if (!thisActivity.adTicketViewModel.hasAvailableTicket()) {
                            h0Thiz.trackUnlock(task.getId());
                            thisActivity.showLoading(true);
                            thisActivity.rewardAdHelper.show(activity, new RecommendUnlockAdCallback(thisActivity, activity, null, h0Thiz, task, null));
                            thisActivity.pendingAdUnlock = true;
                            return;
                        }
                    }
                    h0Thiz.trackUnlock(task.getId());

                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    RewardLoadingDialog rewardLoadingDialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                    // The callback is attached before the dialog is shown and receives the task,
                    // daily tag, list key, activity and fragment manager.
                    rewardLoadingDialog.callback = new TaskFinishedAdCallback(h0Thiz, task, thisActivity, dailyTag, taskListKey, activity, fragmentManager);
                    rewardLoadingDialog.show(fragmentManager, "watch_ad_to_unlock");
                }
            }
        } else {
            // Unpriced tasks with daily tag 0 open directly when DebugConfig.enabled is off or
            // isEnterAdShown(id, false) returns true.
            h0Thiz.openTask(task, true);
            return;
        }
    }

    private void taskClickListener(@NonNull LiveData liveData,
                                   @NonNull FragmentActivity activity,
                                   @NonNull PaintingTaskBrief task,
                                   @NonNull RankingFragmentTaskClickListenerClosure thisListener,
                                   @NonNull RankingFragment fragment,
                                   @Nullable TaskInfo taskInfo) {

        liveData.removeObservers(activity);

        String taskListKey = null;
        int dailyTag = 0;
        if (taskInfo != null) {
            taskListKey = taskInfo.taskListKey;
            dailyTag = taskInfo.dailyTag;
        }

        // A finished task shows its detail dialog only while the fragment is added and the id is
        // not in processingTaskIds; a task still in processing only logs a message. The dialog is
        // non-cancelable and is hosted by the fragment's child FragmentManager.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            String id = task.getId();
            if (fragment.isAdded()) {
                if (fragment.processingTaskIds.contains(id)) {
                    LogUtil.publishConcatenated("Task ", id, " is in processing.", RankingFragment.TAG);
                } else {
                    TaskDetailDialog taskDetailDialog = TaskDetailDialog.Factory.newInstance(id, task, 2);
                    taskDetailDialog.setCancelable(false);

                    final FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    taskDetailDialog.show(fragmentManager, "task_detail_dialog");
                }
            }
            return;
        }

        // Halloween tasks open directly when the billing check passes
        if (task.isCertainTask("Halloween") && fragment.mBillingViewModel.isSubscribed()) {
            RankingFragmentTaskClickListenerClosure.openTask(thisListener, task);
            return;
        }

        final int diamondPrice = task.getDiamondPrice();
        if (diamondPrice > 0) {
            boolean isUnlocked = false;
            for (UnlockTaskInfo unlockTaskInfo : fragment.unlockTaskInfos) {
                if (Objects.equals(unlockTaskInfo.taskId, task.getId())) {
                    isUnlocked = true;
                    break;
                }
            }

            if (isUnlocked) {
                RankingFragmentTaskClickListenerClosure.openTask(thisListener, task);
                return;
            }

            // Despite its name, originalPrice holds the price actually charged. With halfPrice
            // set, it is the diamond price halved by integer division, so 25 becomes 12 and 1
            // becomes 0. The same value drives the balance check, the confirm dialog and
            // ImagePurchaseAction.
            int originalPrice = diamondPrice;
            if (fragment.halfPrice) {
                originalPrice = task.getDiamondPrice() / 2;
            }

            if (fragment.diamondViewModel.hasEnoughDiamonds(originalPrice)) {
                final FragmentActivity parentActivity = fragment.getActivity();
                // Without a parent activity, no confirm dialog and no toast are shown, and the
                // click ends here.
                if (parentActivity != null) {
                    DiamondPurchaseConfirmDialog dialog =
                            DiamondPurchaseConfirmDialog.Factory.newInstance(originalPrice);
                    dialog.listener = new ImagePurchaseAction(fragment, originalPrice, thisListener, task, parentActivity);
                    final FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
                    dialog.show(fragmentManager, "diamond_confirm");
                }
            } else {
                if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    DialogShowHelper.showStoreDialog(fragmentManager, "activity.supportFragmentManager", "purchase",
                            fragmentManager, "promotion_store_dialog");
                }
                ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show();

            }
            return;
        } else if (dailyTag == 3) {

            // Same daily tag 3 rule as the recommend overload, but the promotion is launched
            // through the fragment; handleTaskUnlock may receive a null key here.
            if (DebugConfig.enabled && !BooleanConstants.disableIAB) {
                Intent i = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112);
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, i);
                return;
            }
            thisListener.handleTaskUnlock(dailyTag, task, taskListKey);
        } else if (dailyTag != 0) {
            thisListener.handleTaskUnlock(dailyTag, task, taskListKey == null ? "" : taskListKey);
            return;
        } else if (DebugConfig.enabled && !thisListener.isEnterAdShown(task.getId(), false)) {

            // Priced tasks returned earlier, so this lookup only finds unpriced tasks that were
            // recorded in the fragment's unlockTaskInfos.
            boolean isUnlocked = false;
            for (UnlockTaskInfo unlockTaskInfo : fragment.unlockTaskInfos) {
                if (Objects.equals(unlockTaskInfo.taskId, task.getId())) {
                    isUnlocked = true;
                    break;
                }
            }

            if (isUnlocked) {
                RankingFragmentTaskClickListenerClosure.openTask(thisListener, task);
                return;
            }


            if (task.getSubScript() == 6 && !BooleanConstants.disableIAB) {

                Intent i = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112);
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, i);
            } else if (FirebaseRemoteConfigManager.Companion.getInstance(activity).isUnlockAdRewardTestEnabled() &&
                    thisListener.isEnterAdShown(task.getId(), true)){

                if (RewardedAdManager.isReady("continue")) {
                    RewardedAdManager.show(new RankingTaskClickAction(thisListener, task), "continue", false);
                } else {
                    RankingFragmentTaskClickListenerClosure.openTask(thisListener, task);
                }
            } else {
                // Unlike the recommend overload, skipping the ad here opens the task without
                // adding it to unlockTaskInfos.
                if (!AdConfig2.needToShowAd(activity, thisListener.getAdPlacement(task), true)) {
                    RankingFragmentTaskClickListenerClosure.openTask(thisListener, task);
                } else {

                    // The direct ad path runs when the unlock-image dialog is disabled,
                    // canShowUnlockAd is true and no ad ticket is available. The unlock is
                    // recorded with source "ad" before any ad is shown, and Max mediation hands
                    // the whole ad to showSpecialCardAd.
                    if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity)
                            && thisListener.canShowUnlockAd()) {
                        if (!fragment.adTicketViewModel.hasAvailableTicket()) {
                            String taskId = task.getId();
                            PuzzleViewModel.unlockTask(taskId, "ad");

                            if (AdManager.isMaxMediation("unlock")) {
                                thisListener.showSpecialCardAd(activity, task);
                                return;
                            }

                            // One BooleanRef goes to RewardedAdCallback, and that same callback
                            // object serves both the immediate show and the countdown below.
                            final Ref.BooleanRef failOrClosed = new Ref.BooleanRef();

                            String _taskId = task.getId();
                            RewardedAdCallback rewardedAdCallback =
                                    new RewardedAdCallback(fragment, activity, failOrClosed, thisListener, task, _taskId);
                            List<RewardTask> adSources = PaintingTaskListFragment.adSources;
                            if (AdManager.isAnyAdReady(activity, adSources)) {
                                AdManager.showAd(activity, "unlock", adSources, rewardedAdCallback);
                                EventLogger.logEvent("RewardVideo_SpecialCard_show");
                                return;
                            }

                            // With no ad ready, the "unlock" ad chain starts loading and a native
                            // ad is preloaded. A RewardVideoCountdown built with the same callback
                            // and an argument of 7000L / 10, that is 700, is stored on the
                            // fragment and started while the loading state shows.
                            AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", adSources);
                            NativeAdManager.instance.loadAd(activity,
                                    AdManager.getAdId("admob_native_ad_enter_detail_sepcial"),
                                    false);
                            fragment.countDownTimer =
                                    new RewardVideoCountdown(fragment, activity,
                                            rewardedAdCallback, 7000L / 10);
                            CountDownTimer countDownTimer = fragment.countDownTimer;
                            if (countDownTimer != null) {
                                countDownTimer.start();
                            }

                            fragment.showLoading(true);

                            return;
                        }
                    }

                    // Fallback whenever the direct path does not apply, including when an ad
                    // ticket is available: the unlock is recorded with source "ad", then
                    // RewardLoadingDialog opens with UnlockTaskListener as its callback.
                    String taskId = task.getId();
                    PuzzleViewModel.unlockTask(taskId, "ad");

                    final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    RewardLoadingDialog rewardLoadingDialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                    rewardLoadingDialog.callback = new UnlockTaskListener(thisListener, task, fragment, dailyTag, taskListKey, activity, fragmentManager);
                    rewardLoadingDialog.show(fragmentManager, "watch_ad_to_unlock");
                }
            }
        } else {
            RankingFragmentTaskClickListenerClosure.openTask(thisListener, task);
            return;
        }
    }

    /**
     * The intent is checked for null before BrandSafetyUtils.detectAdClick and startActivity, so a
     * null intent only produces the log line.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(p1, "bolts");
        p0.startActivity(p1);
    }

    /**
     * Fragment variant of the launch helper above; it starts the activity through the fragment
     * with the same null check.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(p1, "bolts");
        p0.startActivity(p1);
    }
}
