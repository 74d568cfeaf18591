/*
 * Handles a tap on a painting task once the task's unlock info arrives through LiveData, and picks
 * one outcome: open the task, show its detail dialog, spend or buy diamonds, start a promotion
 * screen, unlock a daily task, or show an ad or ad dialog first. onChanged detaches the activity's
 * observers before deciding, so one arriving value drives one decision. It reads state from the
 * list fragment (billing, diamond and ad ticket view models, the adapter's discount flags, the
 * unlocked task list and the unlock ad loader) and acts through the click listener. Branches are
 * tested in a fixed order, and the first that matches ends the call.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListClickListener;
import com.norsalix.art.activity.fragment.PaintingTaskUnlockCallback;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TaskClickObserver2 implements Observer {
    /**
     * Source of the TaskInfo that onChanged receives; its observers for the activity are removed
     * on the first change.
     */
    public final LiveData taskInfoLiveData;
    public final FragmentActivity activity;
    public final PaintingTaskBrief task;
    public final PaintingTaskListClickListener listener;
    public final PaintingTaskListFragment fragment;

    public TaskClickObserver2(LiveData liveData, FragmentActivity fragmentActivity, PaintingTaskBrief paintingTaskBrief, PaintingTaskListClickListener paintingTaskListFragment$taskClickListener$1, PaintingTaskListFragment paintingTaskListFragment) {
        this.taskInfoLiveData = liveData;
        this.activity = fragmentActivity;
        this.task = paintingTaskBrief;
        this.listener = paintingTaskListFragment$taskClickListener$1;
        this.fragment = paintingTaskListFragment;
    }

    /**
     * obj is the TaskInfo and may be null; a null value gives no list key and a daily tag of 0, so
     * the task takes the regular paths.
     */
    @Override
    public void onChanged(Object obj) {
        LiveData liveData = this.taskInfoLiveData;
        FragmentActivity activity = this.activity;
        PaintingTaskBrief task = this.task;
        PaintingTaskListClickListener listener = this.listener;
        PaintingTaskListFragment paintingTaskListFragment = this.fragment;
        TaskInfo taskInfo = (TaskInfo) obj;
        // Each check throws if a captured value is null, before any observer is removed.
        Intrinsics.checkNotNullParameter(liveData, "$taskInfoLiveDate");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(task, "$task");
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$1");
        // Removes every observer this activity registered on the live data, including this one, so
        // a later emission cannot rerun the decision.
        liveData.removeObservers(activity);
        String taskListKey;
        if (taskInfo != null) {
            taskListKey = taskInfo.taskListKey;
        } else {
            taskListKey = null;
        }
        int dailyTag = 0;
        if (taskInfo != null) {
            dailyTag = taskInfo.dailyTag;
        }
        // Finished tasks only show their detail dialog, whatever their price or tag.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            listener.showTaskDetailDialog(task, task.getId());
            return;
        }
        // Subscribers open Halloween tasks straight away; for other users the checks below still
        // apply.
        if (task.isCertainTask("Halloween")) {
            BillingViewModel billingViewModel = paintingTaskListFragment.mBillingViewModel;
            if (billingViewModel == null) {
                // Throws when the billing view model was never assigned; the same pattern guards
                // the diamond and ad ticket view models below.
                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                throw null;
            } else if (billingViewModel.isSubscribed()) {
                listener.openProcessingTask(task, true);
                return;
            }
        }
        // Priced tasks: a task whose id is already in the fragment's unlocked list opens without
        // charging.
        if (task.getDiamondPrice() > 0) {
            List<UnlockTaskInfo> list = paintingTaskListFragment.getUnlockTaskInfos();
            boolean alreadyUnlocked = false;
            // An empty list skips the scan and leaves the task locked.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (UnlockTaskInfo unlockTaskInfo : list) {
                    if (Intrinsics.areEqual(unlockTaskInfo.taskId, task.getId())) {
                        alreadyUnlocked = true;
                        break;
                    }
                }
            }
            if (alreadyUnlocked) {
                listener.openProcessingTask(task, true);
                return;
            }
            int price;
            // Half price needs both the adapter's discounted flag and isDiscountEnabled. Integer
            // division rounds down, so a price of 15 costs 7.
            if (paintingTaskListFragment.mPaintingTaskAdapter.discounted && paintingTaskListFragment.mPaintingTaskAdapter.isDiscountEnabled()) {
                price = task.getDiamondPrice() / 2;
            } else {
                price = task.getDiamondPrice();
            }
            DiamondViewModel diamondViewModel = paintingTaskListFragment.diamondViewModel;
            if (diamondViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            } else if (diamondViewModel.hasEnoughDiamonds(price)) {
                listener.show3DConfirmDialog(price, task);
                return;
            } else {
                String storeTag = StoreDialogFragment.TAG;
                // The store dialog opens only when in-app diamond purchase is available, but the
                // insufficient-diamonds toast shows either way.
                if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    StoreDialogFragment.newInstance("purchase").show(
                            supportFragmentManager, "promotion_store_dialog");
                }
                ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
                return;
            }
        } else if (dailyTag == 3) {
            AdConfig adConfig = AdConfig.instance;
            if (DebugConfig.enabled) {
                Boolean disableIAB = BooleanConstants.disableIAB;
                Intrinsics.checkNotNullExpressionValue(disableIAB, "disableIAB");
                if (!disableIAB.booleanValue()) {
                    int zeroValue = ChristmasPromotionActivity.ZERO_VALUE;
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(paintingTaskListFragment,
                            ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112));
                    return;
                }
            }
            listener.unlockNewTask(dailyTag, task, taskListKey);
            return;
        } else {
            // Stays empty unless a loaded ad adapter is found further down; its value is then
            // logged as the ad type.
            String adType = "";
            if (dailyTag != 0) {
                // Any other nonzero daily tag unlocks directly, with a null list key replaced by
                // an empty string.
                listener.unlockNewTask(dailyTag, task, taskListKey == null ? "" : taskListKey);
                return;
            }
            AdConfig adConfig2 = AdConfig.instance;
            // Ad gating applies only when DebugConfig is enabled and no entry ad is recorded for
            // this task; otherwise control reaches the plain open at the end.
            if (DebugConfig.enabled && !listener.hasShownEnterAd(task.getId(), false)) {
                List<UnlockTaskInfo> list2 = paintingTaskListFragment.getUnlockTaskInfos();
                boolean alreadyUnlocked2 = false;
                if (!(list2 instanceof Collection) || !list2.isEmpty()) {
                    for (UnlockTaskInfo unlockTaskInfo2 : list2) {
                        if (Intrinsics.areEqual(unlockTaskInfo2.taskId, task.getId())) {
                            alreadyUnlocked2 = true;
                            break;
                        }
                    }
                }
                // Tasks already unlocked skip every ad step and open at the end.
                if (!alreadyUnlocked2) {
                    // Subscript 6 tasks go to the promotion screen while in-app billing is
                    // allowed.
                    if (task.getSubScript() == 6 && !BooleanConstants.disableIAB) {
                        PaintingApplication.ApplicationHolder applicationHolder = PaintingApplication.appInfo;
                        int zeroValue2 = ChristmasPromotionActivity.ZERO_VALUE;
                        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(paintingTaskListFragment,
                                ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112));
                        return;
                    }
                    Boolean bool = BooleanConstants.showVideoAdLabel;
                    Intrinsics.checkNotNullExpressionValue(bool, "showVideoAdLabel");
                    // With the video ad label on, only tasks with videoAd 1 whose ad has not been
                    // shown need an ad; the rest open at once.
                    if (bool.booleanValue()) {
                        if (task.getVideoAd() != 1 || listener.hasShownEnterAd(task.getId(), true)) {
                            listener.openProcessingTask(task, true);
                            return;
                        }
                        String rewardTag = RewardLoadingDialog.TAG;
                        // The ad plays directly only when the unlock image dialog is off, an
                        // unlock ad is loaded and no ad ticket is available. Every other case
                        // falls through to the watch-ad dialog.
                        if (!(RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) || !listener.isUnlockAdLoaded())) {
                            AdTicketViewModel ticketViewModel = paintingTaskListFragment.adTicketViewModel;
                            if (ticketViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            } else if (!ticketViewModel.hasAvailableTicket()) {
                                listener.recordTaskUnlock(task.getId());
                                listener.showAdLevelUnlock(activity, task);
                                return;
                            }
                        }
                        listener.showWatchAdDialog(dailyTag, task, taskListKey);
                        return;
                    }
                    FirebaseRemoteConfigManager remoteConfig = FirebaseRemoteConfigManager.instance;
                    // When the reward test is on and an entry ad was already shown, a rewarded ad
                    // from the continue placement plays if ready, and PaintingTaskUnlockCallback
                    // handles the result. If no ad is ready, the task opens.
                    if (FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(activity).isUnlockAdRewardTestEnabled()
                            && listener.hasShownEnterAd(task.getId(), true)) {
                        RewardedAdManager adPlacements = RewardedAdManager.INSTANCE;
                        if (RewardedAdManager.isReady("continue")) {
                            adPlacements.show(new PaintingTaskUnlockCallback(listener, task), "continue", false);
                            return;
                        }
                        listener.openProcessingTask(task, true);
                        return;
                    }
                    // If the unlock ad loader cannot show an ad, the task opens without one.
                    if (!paintingTaskListFragment.getUnlockAdLoader().canShow(true)) {
                        listener.openProcessingTask(task, true);
                        return;
                    }
                    // With ad tickets enabled, the flow first tries to spend a ticket, then to
                    // play a loaded ad. If both fail, the task id is stored as pending and the
                    // task opens.
                    if (FeatureFlags.isAdTicketEnabled()) {
                        AdTicketViewModel adTicketViewModel = paintingTaskListFragment.adTicketViewModel;
                        if (adTicketViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                            throw null;
                        }
                        // After a ticket is consumed, the toast shows the ticket count as read
                        // afterwards; then the entry ad is marked shown and the task opens.
                        if (adTicketViewModel.consumeTicket()) {
                            Object[] objArr = new Object[1];
                            AdTicketViewModel adTicketViewModel2 = paintingTaskListFragment.adTicketViewModel;
                            if (adTicketViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            objArr[0] = adTicketViewModel2.adTicketCount.getValue();
                            // A duration of 1 is Toast.LENGTH_LONG.
                            Toast.makeText(activity, paintingTaskListFragment.getString(R.string.use_ad_ticket_toast, objArr), 1).show();
                            listener.markEnterAdShown(task, true);
                            listener.openProcessingTask(task, true);
                            EventLogger.logEvent("UnlockPic_UseAdCoupons");
                            return;
                        }
                        if (listener.isUnlockAdLoaded()) {
                            EventLogger.logEvent("UnlockPic_Ad_ShouldShow");
                            // first ad manager that already has an ad loaded
                            Object loaded = null;
                            // Iterates over a copy of the loader's adapters and keeps the first
                            // one that reports isLoaded.
                            Iterator iterator = CollectionsKt.toList(paintingTaskListFragment.getUnlockAdLoader().adapters).iterator();
                            while (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (((AdAdapter) candidate).isLoaded()) {
                                    loaded = candidate;
                                    break;
                                }
                            }
                            // If no adapter is loaded, loaded stays null, both instanceof tests
                            // fail and an empty ad type is logged. Both interstitial classes log
                            // as interstitial.
                            AdAdapter adManagerBase = (AdAdapter) loaded;
                            if (adManagerBase instanceof RewardedFormat) {
                                adType = "rewarded";
                            } else if (adManagerBase instanceof AdmobInterstitialUnit || adManagerBase instanceof InterstitialUnit) {
                                adType = "interstitial";
                            }
                            EventLogger.Tracker.logAdType(adType);
                            listener.recordTaskUnlock(task.getId());
                            listener.showAdLevelUnlock(activity, task);
                            return;
                        }
                        String pendingTaskId = PaintingTaskActivity.pendingTaskId;
                        // No ad is ready, so the task id is stored as PaintingTaskActivity's
                        // pending id before the task opens.
                        PaintingTaskActivity.Companion.setPendingTaskId(task.getId());
                        listener.openProcessingTask(task, true);
                        EventLogger.logEvent("UnlockPic_Ad_ShouldShow");
                        return;
                    }
                    String rewardTag2 = RewardLoadingDialog.TAG;
                    // Without ad tickets the rule above applies again: a direct ad needs the image
                    // dialog off, an ad loaded and no ticket available, and it is logged as a
                    // rewarded ad type. Otherwise the watch-ad dialog opens.
                    if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && listener.isUnlockAdLoaded()) {
                        AdTicketViewModel ticketViewModel2 = paintingTaskListFragment.adTicketViewModel;
                        if (ticketViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                            throw null;
                        }
                        if (!ticketViewModel2.hasAvailableTicket()) {
                            listener.recordTaskUnlock(task.getId());
                            listener.showAdLevelUnlock(activity, task);
                            EventLogger.logEvent("UnlockPic_Ad_ShouldShow");
                            EventLogger.Tracker.logAdType("rewarded");
                            return;
                        }
                    }
                    listener.showWatchAdDialog(dailyTag, task, taskListKey);
                    EventLogger.logEvent("UnlockPic_Ad_ShouldShow");
                    return;
                }
            }
            // Reached when the ad gate above fails or the task is already unlocked.
            listener.openProcessingTask(task, true);
        }
    }

    /**
     * Logs the call. Only for a non-null intent does it pass the intent to
     * BrandSafetyUtils.detectAdClick and start the activity from the fragment; a null intent
     * starts nothing.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            fragment.startActivity(intent);
        }
    }
}
