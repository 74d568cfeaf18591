/*
 * Reacts to a task-info emission by deciding how a painting task is opened, unlocked or paid for.
 * onChanged first removes the LiveData's observers for the activity and stores the emission's list
 * key as the dialog's source. It then walks a fixed order of checks: finished tasks, a subscribed
 * Halloween task, a diamond price, a nonzero daily tag, and finally the untagged route, which is
 * gated by ads, ad tickets and promotion flags. The five captured values are set once in the
 * constructor and read only in onChanged. safedkStartActivity logs and reports each promotion
 * intent before starting it.
 */
package com.ixvonix.lib;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomTrackingLiveData;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.TaskDetailDiamondPurchaseCallback;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.HomeTaskUnlockCallback;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.activity.fragment.TaskCardListener;
import com.norsalix.art.activity.fragment.TaskUnlockCallback;
import com.norsalix.art.activity.fragment.UnlockCallback;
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

public final class TaskUnlockObserver implements Observer {
    /**
     * Source of the task info; every observer it holds for parentActivity is removed on the first
     * emission.
     */
    public final LiveData taskInfoLiveData;
    public final FragmentActivity parentActivity;
    public final TaskDetailDialog fragment;
    public final PaintingTaskBrief task;
    /**
     * Its detailDialog supplies the activity, processing ids, banner ad and progress display,
     * while the source, view models and unlock list come from fragment.
     */
    public final TaskCardListener dialogHolder;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveData liveData = this.taskInfoLiveData;
        FragmentActivity fragmentActivity = this.parentActivity;
        TaskDetailDialog taskDetailDialog = this.fragment;
        PaintingTaskBrief paintingTaskBrief = this.task;
        TaskCardListener taskCardListener = this.dialogHolder;
        TaskInfo taskInfo = (TaskInfo) obj;
        // Fails fast if any captured value is null; the quoted names appear only in the error
        // message.
        Intrinsics.checkNotNullParameter(liveData, "$taskInfoLiveDate");
        Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
        Intrinsics.checkNotNullParameter(taskCardListener, "this$1");
        // Removed before any branch runs, including the early returns, so later emissions do not
        // reach observers registered with this activity as owner.
        liveData.removeObservers(fragmentActivity);
        String emptySource = "";
        // A null emission or a null taskListKey leaves source as the empty string, never null.
        taskDetailDialog.source = taskInfo == null || taskInfo.taskListKey == null ? "" : taskInfo.taskListKey;
        // A null emission counts as tag 0 and takes the untagged route at the end.
        int dailyTag = taskInfo != null ? taskInfo.dailyTag : 0;
        // A finished task reopens as a new non-cancelable detail dialog. Nothing is shown if the
        // holder's dialog has no activity or the id is already in processingIds; only the
        // processing case is logged.
        if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            String id = paintingTaskBrief.getId();
            FragmentActivity activity = taskCardListener.detailDialog.getActivity();
            if (activity == null) {
                return;
            }
            TaskDetailDialog taskDetailDialog2 = taskCardListener.detailDialog;
            if (taskDetailDialog2.processingIds.contains(id)) {
                LogUtil.logJoined("Task ", id, " is in processing.", TaskDetailDialog.TAG);
                return;
            }
            String detailTag = TaskDetailDialog.TAG;
            TaskDetailDialog detailDialog = TaskDetailDialog.Factory.newInstance$default(id, null, 6);
            detailDialog.setCancelable(false);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
            detailDialog.show(supportFragmentManager, "task_detail_dialog");
            return;
        }
        // Halloween tasks skip every later check only for subscribers; unsubscribed ones fall
        // through to the price check.
        if (paintingTaskBrief.isCertainTask("Halloween")) {
            BillingViewModel billingViewModel = taskDetailDialog.billingViewModel;
            if (billingViewModel == null) {
                // billingViewModel must be initialized before any emission, or this call throws.
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            if (billingViewModel.isSubscribed()) {
                TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
                return;
            }
        }
        // Any positive diamond price takes this branch, and every path through it returns.
        if (paintingTaskBrief.getDiamondPrice() > 0) {
            List<UnlockTaskInfo> list = taskDetailDialog.unlockTasks;
            boolean alreadyUnlocked = false;
            // Opens the task directly if unlockTasks already holds its id; an empty list skips the
            // scan.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<UnlockTaskInfo> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(it.next().taskId, paintingTaskBrief.getId())) {
                        alreadyUnlocked = true;
                        break;
                    }
                }
            }
            if (alreadyUnlocked) {
                TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
                return;
            }
            // Subscribers pay half, rounded down by integer division: a price of 15 becomes 7.
            int diamondPrice = taskDetailDialog.isSubscribed ? paintingTaskBrief.getDiamondPrice() / 2 : paintingTaskBrief.getDiamondPrice();
            DiamondViewModel diamondViewModel = taskDetailDialog.diamondViewModel;
            if (diamondViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
            // With enough diamonds, a confirmation dialog hands the computed price, halved or not,
            // to its callback.
            if (diamondViewModel.hasEnoughDiamonds(diamondPrice)) {
                FragmentActivity activity2 = taskCardListener.detailDialog.getActivity();
                if (activity2 == null) {
                    return;
                }
                int i = DiamondPurchaseConfirmDialog.DEFAULT_INT;
                DiamondPurchaseConfirmDialog confirmDialog = DiamondPurchaseConfirmDialog.Factory.newInstance(diamondPrice);
                confirmDialog.listener = new TaskDetailDiamondPurchaseCallback(taskCardListener.detailDialog, diamondPrice, taskCardListener, paintingTaskBrief, activity2);
                FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                confirmDialog.show(supportFragmentManager, "diamond_confirm");
                return;
            }
            String storeTag = StoreDialogFragment.TAG;
            // The store dialog opens only when in-app diamond purchase is available, but the
            // insufficient-diamonds toast shows either way.
            if (StoreDialogFragment.Factory.isIabDiamondAvailable(fragmentActivity)) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                DialogShowHelper.showStoreDialog(supportFragmentManager, "parentActivity.supportFragmentManager", "purchase",
                        supportFragmentManager, "promotion_store_dialog");
            }
            int toastDefault = ToastHelper.$stable;
            ToastHelper.Companion.makeText(fragmentActivity, R.string.diamond_insufficient, 1).show();
            return;
        }
        // Tag 3 starts the promotion activity instead of the unlock flow when DebugConfig.enabled
        // is set and disableIAB is false; otherwise it goes to onTaskUnlockClicked like the other
        // nonzero tags.
        if (dailyTag == 3) {
            PromotionConfig.INSTANCE.getClass();
            if (DebugConfig.enabled) {
                Boolean disableIAB = Settings.disableIAB;
                // disableIAB is a boxed Boolean, so it is checked for null before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(disableIAB, "disableIAB");
                if (!disableIAB) {
                    int entryId = ChristmasPromotionActivity.ENTRY_ID;
                    safedkStartActivity(taskDetailDialog,
                            ChristmasPromotionActivity.IntentFactory.buildIntent$default(fragmentActivity, false, "4.99usd_week", null, null, 112));
                    return;
                }
            }
            // Source was set to a non-null value above, so it passes through unchanged here.
            taskCardListener.onTaskUnlockClicked(dailyTag, paintingTaskBrief, taskDetailDialog.source);
        } else if (dailyTag != 0) {
            String currentSource = taskDetailDialog.source;
            // Other nonzero tags pass the source through, with the empty string substituted for
            // null.
            taskCardListener.onTaskUnlockClicked(dailyTag, paintingTaskBrief, currentSource != null ? currentSource : emptySource);
        } else {
            PromotionConfig.INSTANCE.getClass();
            // Enters the ad-gated path only when DebugConfig.enabled is set and isTaskAdShown(id,
            // false) is false; every other case opens the task at the final else.
            if (DebugConfig.enabled && !taskCardListener.isTaskAdShown(paintingTaskBrief.getId(), false)) {
                // Tasks with subScript 6 go to the promotion activity unless disableIAB is set.
                if (paintingTaskBrief.getSubScript() == 6 && !Settings.disableIAB) {
                    PaintingApplication.ApplicationHolder applicationHolder = PaintingApplication.holder;
                    int entryId = ChristmasPromotionActivity.ENTRY_ID;
                    safedkStartActivity(taskDetailDialog,
                            ChristmasPromotionActivity.IntentFactory.buildIntent$default(fragmentActivity, false, "4.99usd_week", null, null, 112));
                } else {
                    FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.defaultInstance;
                    // When the remote-config test is on and isTaskAdShown(id, true) holds, a ready
                    // rewarded ad at the continue placement gates the task; if no ad is ready, the
                    // task opens immediately.
                    if (FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(taskDetailDialog.getActivity()).isUnlockAdRewardTestEnabled()
                            && taskCardListener.isTaskAdShown(paintingTaskBrief.getId(), true)) {
                        if (RewardedAdManager.isReady("continue")) {
                            RewardedAdManager.show(new TaskUnlockCallback(taskCardListener, paintingTaskBrief), "continue", false);
                        } else {
                            TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
                        }
                    } else {
                        AdConfig adConfig = AdConfig.INSTANCE;
                        // Animation tasks use their own placement name when asking whether an ad
                        // is needed.
                        String placement = paintingTaskBrief.isAnimTask() ? "ad_unlock_anim" : "ad_special_card";
                        adConfig.getClass();
                        if (!AdConfig.needToShowAd(fragmentActivity, placement, true)) {
                            TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
                        } else if (FeatureFlags.isAdTicketEnabled()) {
                            AdTicketViewModel adTicketViewModel = taskDetailDialog.adTicketViewModel;
                            if (adTicketViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                throw null;
                            }
                            if (adTicketViewModel.consumeTicket()) {
                                FragmentActivity activity = taskDetailDialog.getActivity();
                                Object[] formatArgs = new Object[1];
                                AdTicketViewModel adTicketViewModel2 = taskDetailDialog.adTicketViewModel;
                                if (adTicketViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                    throw null;
                                }
                                // The count used for the toast's format argument is read after
                                // consumeTicket returns.
                                formatArgs[0] = adTicketViewModel2.ticketCount.getValue();
                                Toast.makeText(activity, taskDetailDialog.getString(R.string.use_ad_ticket_toast, formatArgs), 1).show();
                                TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
                            } else if (taskCardListener.detailDialog.bannerAd.isLoaded()) {
                                // The task is marked unlocked before the unlock ad is requested.
                                taskCardListener.markTaskUnlocked(paintingTaskBrief.getId());
                                taskCardListener.showUnlockAd(paintingTaskBrief, false);
                            } else {
                                String taskTag = PaintingTaskActivity.TAG;
                                PaintingTaskActivity.Companion.recordUnlockWithoutAd(paintingTaskBrief.getId());
                                TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
                            }
                        } else {
                            String rewardTag = RewardLoadingDialog.TAG;
                            // With tickets disabled, the banner ad is shown directly only when the
                            // unlock-image dialog is off, the banner is loaded and no ticket is
                            // available; the progress indicator is turned on first.
                            if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(fragmentActivity)
                                    && taskCardListener.detailDialog.bannerAd.isLoaded()) {
                                AdTicketViewModel adTicketViewModel = taskDetailDialog.adTicketViewModel;
                                if (adTicketViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                    throw null;
                                }
                                if (!adTicketViewModel.hasAvailableTicket()) {
                                    taskCardListener.markTaskUnlocked(paintingTaskBrief.getId());
                                    TaskDetailDialog taskDetailDialog3 = taskCardListener.detailDialog;
                                    String detailTag = TaskDetailDialog.TAG;
                                    taskDetailDialog3.setProgressVisible(true);
                                    TaskDetailDialog taskDetailDialog4 = taskCardListener.detailDialog;
                                    taskDetailDialog4.bannerAd.show(fragmentActivity, new UnlockCallback(taskDetailDialog4, fragmentActivity, taskCardListener, paintingTaskBrief));
                                    return;
                                }
                            }
                            // Every remaining case marks the task unlocked and shows the reward
                            // loading dialog, whose callback receives the activity's fragment
                            // manager and the daily tag.
                            taskCardListener.markTaskUnlocked(paintingTaskBrief.getId());
                            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                            RewardLoadingDialog rewardDialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                            rewardDialog.callback = new HomeTaskUnlockCallback(taskCardListener, paintingTaskBrief, taskDetailDialog, dailyTag, fragmentActivity, supportFragmentManager);
                            rewardDialog.show(supportFragmentManager, "watch_ad_to_unlock");
                        }
                    }
                }
            } else {
                TaskCardListener.openTask(taskCardListener, paintingTaskBrief);
            }
        }
    }

    public TaskUnlockObserver(RoomTrackingLiveData roomTrackingLiveData, FragmentActivity fragmentActivity, TaskDetailDialog taskDetailDialog, PaintingTaskBrief paintingTaskBrief, TaskCardListener taskCardListener) {
        this.taskInfoLiveData = roomTrackingLiveData;
        this.parentActivity = fragmentActivity;
        this.fragment = taskDetailDialog;
        this.task = paintingTaskBrief;
        this.dialogHolder = taskCardListener;
    }

    /**
     * Logs the call and ignores a null intent. Otherwise it passes the intent to
     * BrandSafetyUtils.detectAdClick, then starts it from the given fragment, which must be
     * attached to an activity for startActivity to succeed.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
