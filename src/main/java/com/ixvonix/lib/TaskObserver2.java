/*
 * Implements a LiveData observer that runs one of two behaviours, chosen by classId. With 0, it
 * decides what happens after a search result is tapped, once that task's TaskInfo arrives: open
 * it, show its detail dialog, unlock it with diamonds, send the user to a promotion, or put an ad
 * or ad ticket in front of it. With any other value, it finishes setting up a module-theme dialog
 * once a PaintingTaskBrief arrives. The four Object fields are cast according to classId, so the
 * constructor's arguments must match the chosen branch.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.SearchActivityRetryCallback;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.LibraryToModuleThemeDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.SearchResultsAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskObserver2 implements Observer {
    // Selects which of the two observer behaviours this instance runs
    public final int classId;
    /**
     * For classId 0, the four fields hold the SearchActivity, the task-info LiveData, the tapped
     * task's brief and the adapter's action listener. Otherwise they hold the theme dialog, its
     * parent FragmentActivity, the module key and the theme key.
     */
    public final Object owner;
    public final Object host;
    public final Serializable payload;
    public final Object extra;

    /**
     * The last argument becomes classId; 0 selects the search branch, and every other value
     * selects the default branch.
     */
    public TaskObserver2(Object owner, Object host, Serializable payload, Object extra, int i) {
        this.classId = i;
        this.owner = owner;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0: {
                SearchActivity activity = (SearchActivity) this.owner;
                LiveData taskInfoLiveData = (LiveData) this.host;
                PaintingTaskBrief task = (PaintingTaskBrief) this.payload;
                SearchResultsAdapter.TaskActionListener listener = (SearchResultsAdapter.TaskActionListener) this.extra;
                TaskInfo taskInfo = (TaskInfo) obj;
                // Each captured value is checked for null before use, so a missing constructor
                // argument throws here rather than deeper in the branch.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(taskInfoLiveData, "$taskInfoLiveDate");
                Intrinsics.checkNotNullParameter(task, "$task");
                Intrinsics.checkNotNullParameter(listener, "this$1");
                // All observers the activity owns on this LiveData are removed before anything
                // else. This makes one tap handle one emission, so later values cannot reopen
                // dialogs or start ads for the same tap.
                taskInfoLiveData.removeObservers(activity);
                // If the activity is no longer alive, the emission is dropped after the observers
                // are removed.
                if (ContextUtils.isActivityAlive(activity)) {
                    // A null TaskInfo gives a null list key and a dailyTag of 0, which routes the
                    // task to the ad and unlock path further down.
                    String taskListKey = taskInfo != null ? taskInfo.taskListKey : null;
                    int dailyTag = taskInfo != null ? taskInfo.dailyTag : 0;
                    if (task.getExecuteStatus() == ExecuteStatus.Done) {
                        String taskId = task.getId();
                        // Ids enter processingTaskIds when an entry ad or unlock dialog is started
                        // for them below. A finished task still in that set only logs; no detail
                        // dialog is shown.
                        if (activity.processingTaskIds.contains(taskId)) {
                            AppLog.log("SearchActivity", "Task " + taskId + " is in processing.");
                        } else {
                            String tag = TaskDetailDialog.TAG;
                            // The detail dialog cannot be cancelled by back or outside touch, and
                            // it is shown under the tag "task_detail_dialog".
                            TaskDetailDialog newInstance = TaskDetailDialog.newInstance(taskId, null);
                            newInstance.setCancelable(false);
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            newInstance.show(supportFragmentManager, "task_detail_dialog");
                        }
                    } else {
                        // Halloween tasks open directly for subscribers. A task that is not
                        // subscribed falls through to the price and tag checks below. An
                        // mBillingViewModel that was never set throws
                        // UninitializedPropertyAccessException.
                        if (task.isCertainTask("Halloween")) {
                            BillingViewModel billingViewModel = activity.mBillingViewModel;
                            if (billingViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                throw null;
                            }
                            if (billingViewModel.isSubscribed()) {
                                activity.openTask(task);
                                return;
                            }
                        }
                        // A positive diamond price decides the task on its own: the daily tag and
                        // the ad checks are never reached for it.
                        if (task.getDiamondPrice() > 0) {
                            List<UnlockTaskInfo> list = activity.unlockTaskInfos;
                            boolean unlocked = false;
                            // A List always passes the instanceof test, so this guard only skips
                            // the scan for an empty list, which leaves unlocked false.
                            if (!(list instanceof Collection) || !list.isEmpty()) {
                                Iterator<UnlockTaskInfo> it = list.iterator();
                                while (it.hasNext()) {
                                    // The scan stops at the first unlock record whose taskId
                                    // equals this task's id. For example, with records for ids "a"
                                    // and "b", task "b" is treated as already bought and opened.
                                    if (Intrinsics.areEqual(it.next().taskId, task.getId())) {
                                        unlocked = true;
                                        break;
                                    }
                                }
                            }
                            if (unlocked) {
                                activity.openTask(task);
                            } else {
                                int diamondPrice = task.getDiamondPrice();
                                DiamondViewModel diamondViewModel = activity.diamondViewModel;
                                if (diamondViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                                    throw null;
                                }
                                // With enough diamonds for the price, a confirm dialog is shown.
                                // Its listener receives the activity, the price and the task, so
                                // the actual spend happens only after the user confirms.
                                if (diamondViewModel.hasEnoughDiamonds(diamondPrice)) {
                                    DiamondPurchaseConfirmDialog confirmDialog = DiamondPurchaseConfirmDialog.Factory.newInstance(diamondPrice);
                                    confirmDialog.listener = new SearchDiamondUnlockListener(activity, diamondPrice, task);
                                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                    confirmDialog.show(supportFragmentManager, "diamond_confirm");
                                } else {
                                    String storeTag = StoreDialogFragment.TAG;
                                    // With too few diamonds, the store dialog opens only when
                                    // in-app diamond purchase is available, but the
                                    // insufficient-diamonds message is shown either way.
                                    if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                        StoreDialogFragment.newInstance("purchase").show(supportFragmentManager, "promotion_store_dialog");
                                    }
                                    ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
                                }
                            }
                        } else if (dailyTag == 3) {
                            if (AdsFlags.adsEnabled) {
                                Boolean disableIab = BooleanConstants.disableIAB;
                                Intrinsics.checkNotNullExpressionValue(disableIab, "disableIAB");
                                if (!disableIab.booleanValue()) {
                                    int flag = ChristmasPromotionActivity.ZERO_VALUE;
                                    // Starting the promotion returns at once, so handleTaskClick
                                    // is skipped for this tap.
                                    startActivityChecked(activity, ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112));
                                    return;
                                }
                            }
                            // When the promotion is not used, the click is handed back with
                            // taskListKey as received, which can be null here.
                            SearchActivity.Companion.handleTaskClick(activity, task, taskListKey, dailyTag);
                        } else if (dailyTag != 0) {
                            // Other nonzero tags pass an empty string in place of a null list key.
                            SearchActivity.Companion.handleTaskClick(activity, task, taskListKey == null ? "" : taskListKey, dailyTag);
                        } else {
                            // dailyTag 0 goes through the ad logic only if ads are enabled and no
                            // entry ad has been recorded for this id under the false flag.
                            // Otherwise the task opens directly at the final else.
                            if (AdsFlags.adsEnabled && !activity.isEnterAdShown(task.getId(), false)) {
                                // A task with subScript 6 sends the user to the promotion screen
                                // instead of opening, unless in-app billing is disabled.
                                if (task.getSubScript() == 6 && !BooleanConstants.disableIAB) {
                                    PaintingApplication.Companion companion = PaintingApplication.Companion;
                                    int flag = ChristmasPromotionActivity.ZERO_VALUE;
                                    startActivityChecked(activity, ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 112));
                                } else {
                                    Boolean showVideoAdLabel = BooleanConstants.showVideoAdLabel;
                                    Intrinsics.checkNotNullExpressionValue(showVideoAdLabel, "showVideoAdLabel");
                                    // With the video-ad label on, only tasks whose videoAd is 1
                                    // and that have no entry ad recorded under the true flag are
                                    // gated. Every other task opens directly.
                                    if (showVideoAdLabel.booleanValue()) {
                                        if (task.getVideoAd() == 1 && !activity.isEnterAdShown(task.getId(), true)) {
                                            String loadingTag = RewardLoadingDialog.TAG;
                                            // The entry ad is shown directly only when all three
                                            // hold: the unlock-image dialog is disabled, the
                                            // normal ad is loaded, and no ad ticket is available.
                                            // The id is marked as processing first.
                                            if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && activity.getNormalAdController().isLoaded()) {
                                                AdTicketViewModel adTicketViewModel = activity.adTicketViewModel;
                                                if (adTicketViewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                                    throw null;
                                                }
                                                if (!adTicketViewModel.hasAvailableTicket()) {
                                                    activity.processingTaskIds.add(task.getId());
                                                    activity.showEnterAd(activity, task, false);
                                                    return;
                                                }
                                            }
                                            // Every other case shows the unlock dialog, including
                                            // when an ad ticket is available. On this path the id
                                            // is not added to processingTaskIds.
                                            activity.showUnlockDialog(task);
                                        } else {
                                            activity.openTask(task);
                                        }
                                    } else {
                                        FirebaseRemoteConfigManager configManager = FirebaseRemoteConfigManager.getInstance();
                                        // When the remote-config test is on and an entry ad was
                                        // already recorded under the true flag, a rewarded ad for
                                        // the "continue" placement is shown if ready. Otherwise
                                        // the task just opens.
                                        if (FirebaseRemoteConfigManager.getInstance(activity).isUnlockAdRewardTestEnabled() && activity.isEnterAdShown(task.getId(), true)) {
                                            if (RewardedAdManager.isReady("continue")) {
                                                RewardedAdManager.show(new SearchActivityRetryCallback(activity, task), "continue", false);
                                            } else {
                                                activity.openTask(task);
                                            }
                                        } else if (!activity.getNormalAdController().canShow(true)) {
                                            activity.openTask(task);
                                        } else if (NetworkUtils.isNetworkAvailable()) {
                                            AdTicketViewModel adTicketViewModel = activity.adTicketViewModel;
                                            if (adTicketViewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                                throw null;
                                            }
                                            // An available ticket is spent in place of an ad. The
                                            // count is read into the message before consumeTicket
                                            // runs, so the toast shows the number held before this
                                            // use. The task is then recorded under the true flag,
                                            // so later checks treat its entry ad as shown.
                                            if (adTicketViewModel.hasAvailableTicket()) {
                                                Object[] formatArgs = new Object[1];
                                                AdTicketViewModel ticketViewModel = activity.adTicketViewModel;
                                                if (ticketViewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                                    throw null;
                                                }
                                                formatArgs[0] = ticketViewModel.adTicketCount.getValue();
                                                Toast.makeText(activity, activity.getString(R.string.use_ad_ticket_toast, formatArgs), 1).show();
                                                ticketViewModel.consumeTicket();
                                                activity.markEnterAdShown(task, true);
                                                activity.openTask(task);
                                            } else if (activity.getNormalAdController().isLoaded()) {
                                                activity.processingTaskIds.add(task.getId());
                                                activity.showEnterAd(activity, task, false);
                                            } else {
                                                String taskTag = PaintingTaskActivity.TAG;
                                                // With no ticket and no loaded ad, the id is stored
                                                // as the pending task on PaintingTaskActivity before
                                                // the task opens.
                                                PaintingTaskActivity.Companion.setPendingTaskId(task.getId());
                                                activity.openTask(task);
                                            }
                                        } else {
                                            // Without a network, the same three-way check as above
                                            // decides whether to show the entry ad directly.
                                            // Otherwise the id is marked as processing and the
                                            // unlock dialog is shown.
                                            String loadingTag = RewardLoadingDialog.TAG;
                                            if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && activity.getNormalAdController().isLoaded()) {
                                                AdTicketViewModel adTicketViewModel = activity.adTicketViewModel;
                                                if (adTicketViewModel == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                                    throw null;
                                                }
                                                if (!adTicketViewModel.hasAvailableTicket()) {
                                                    activity.processingTaskIds.add(task.getId());
                                                    activity.showEnterAd(activity, task, false);
                                                    return;
                                                }
                                            }
                                            activity.processingTaskIds.add(task.getId());
                                            activity.showUnlockDialog(task);
                                        }
                                    }
                                }
                            } else {
                                activity.openTask(task);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                LibraryToModuleThemeDialog dialog = (LibraryToModuleThemeDialog) this.owner;
                FragmentActivity parentActivity = (FragmentActivity) this.host;
                String moduleKey = (String) this.payload;
                String themeKey = (String) this.extra;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
                int flag = LibraryToModuleThemeDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(moduleKey, "$moduleKey");
                Intrinsics.checkNotNullParameter(themeKey, "$themeKey");
                // A null brief only dismisses the dialog; no views are read or changed.
                if (paintingTaskBrief == null) {
                    dialog.dismissAllowingStateLoss();
                    return;
                }
                // The brief is stored on the dialog before any views are adjusted.
                dialog.taskBrief = paintingTaskBrief;
                if (paintingTaskBrief.getDesigner() == null) {
                    // A brief without a designer gets a top padding of 20 dp, converted to pixels
                    // and truncated. For example, a density of 2.625 gives 52.5, which becomes 52
                    // px.
                    int topPadding = (int) (20 * parentActivity.getResources().getDisplayMetrics().density);
                    View titleView = dialog.tvTitle;
                    if (titleView != null) {
                        titleView.setPadding(titleView.getPaddingLeft(), topPadding, titleView.getPaddingRight(), titleView.getPaddingBottom());
                        View layoutTitleView = dialog.tvTitle;
                        if (layoutTitleView != null) {
                            // The padding change takes effect on the next layout pass, which this
                            // requests. An unset tvTitle throws
                            // UninitializedPropertyAccessException.
                            layoutTitleView.requestLayout();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                        throw null;
                    }
                }
                View exploreView = dialog.tvExplore;
                if (exploreView != null) {
                    // The explore button's click listener is replaced on each non-null emission.
                    // It gets the dialog, parent activity, module key and theme key.
                    exploreView.setOnClickListener(new GuideDialogClickListener(dialog, parentActivity, moduleKey, themeKey));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvExplore");
                    throw null;
                }
            }
        }
    }

    // Starts the activity through SafeDK's ad-click tracking
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
